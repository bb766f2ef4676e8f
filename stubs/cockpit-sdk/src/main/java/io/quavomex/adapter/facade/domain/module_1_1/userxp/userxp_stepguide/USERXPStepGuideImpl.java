package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's USERXPStepGuide object (see README).
 */
@SuppressWarnings("rawtypes")
public class USERXPStepGuideImpl extends BASEObjectImpl implements IUSERXPStepGuide {

	private List<ObjectRef> guidesteps;
	private String forContexts;
	private String forEntities;
	private Boolean forInstances;
	private String forPrecondition;
	private String styleName;
	private String tags;

	public USERXPStepGuideImpl() {
	}

	public USERXPStepGuideImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public USERXPStepGuideImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addGuidestepsByRef(ObjectRef ref) {
		if (guidesteps == null) {
			guidesteps = new ArrayList<>();
		}
		guidesteps.add(ref);
	}

	public void setForContexts(String forContexts) {
		this.forContexts = forContexts;
	}

	public void setForEntities(String forEntities) {
		this.forEntities = forEntities;
	}

	public void setForInstances(boolean forInstances) {
		this.forInstances = forInstances;
	}

	public void setForPrecondition(String forPrecondition) {
		this.forPrecondition = forPrecondition;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
