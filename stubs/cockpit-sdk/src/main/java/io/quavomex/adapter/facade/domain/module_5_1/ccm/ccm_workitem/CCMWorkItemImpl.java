package io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem;

import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base.CCMBaseImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's CCMWorkItem object (see README).
 */
@SuppressWarnings("rawtypes")
public class CCMWorkItemImpl extends CCMBaseImpl implements ICCMWorkItem {

	private ObjectRef itemTypeRef;
	private Boolean objtemplate;

	public CCMWorkItemImpl() {
	}

	public CCMWorkItemImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CCMWorkItemImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setItemTypeRef(ObjectRef itemTypeRef) {
		this.itemTypeRef = itemTypeRef;
	}

	public void setObjtemplate(boolean objtemplate) {
		this.objtemplate = objtemplate;
	}
}
