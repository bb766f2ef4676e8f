package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldgroup;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's DTXSyncFieldGroup object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXSyncFieldGroupImpl extends BASEObjectImpl implements IDTXSyncFieldGroup {

	private List<ObjectRef> dxfields;
	private ObjectRef dxforcontextRef;

	public DTXSyncFieldGroupImpl() {
	}

	public DTXSyncFieldGroupImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXSyncFieldGroupImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addDxfieldsByRef(ObjectRef ref) {
		if (dxfields == null) {
			dxfields = new ArrayList<>();
		}
		dxfields.add(ref);
	}

	public void setDxforcontextRef(ObjectRef dxforcontextRef) {
		this.dxforcontextRef = dxforcontextRef;
	}
}
