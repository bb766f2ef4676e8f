package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's USERXPForm object (see README).
 */
@SuppressWarnings("rawtypes")
public class USERXPFormImpl extends BASEObjectImpl implements IUSERXPForm {

	private ObjectRef baseFormRef;
	private String forContexts;
	private String forEntities;
	private Boolean forInstances;
	private String forPrecondition;
	private String styleName;
	private String tags;

	public USERXPFormImpl() {
	}

	public USERXPFormImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public USERXPFormImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setBaseFormRef(ObjectRef baseFormRef) {
		this.baseFormRef = baseFormRef;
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
