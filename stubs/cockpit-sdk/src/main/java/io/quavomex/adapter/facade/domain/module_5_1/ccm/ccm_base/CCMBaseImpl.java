package io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's base of work items and requirements (see README).
 */
public class CCMBaseImpl extends BASEObjectImpl implements ICCMBase {

	private String itemIdentifier;
	private String currentstatename;
	private String itemTypeName;

	public CCMBaseImpl() {
	}

	public CCMBaseImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CCMBaseImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public String getCurrentstatename() {
		return currentstatename;
	}

	public void setCurrentstatename(String currentstatename) {
		this.currentstatename = currentstatename;
	}

	public String getItemIdentifier() {
		return itemIdentifier;
	}

	public void setItemTypeName(String itemTypeName) {
		this.itemTypeName = itemTypeName;
	}
}
