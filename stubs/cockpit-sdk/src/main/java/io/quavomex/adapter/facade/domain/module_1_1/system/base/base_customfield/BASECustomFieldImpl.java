package io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's BASECustomField object (see README).
 */
public class BASECustomFieldImpl extends BASEObjectImpl implements IBASECustomField {

	private Boolean fieldListType;
	private BASECustomFieldType fieldType;

	public BASECustomFieldImpl() {
	}

	public BASECustomFieldImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public BASECustomFieldImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setFieldListType(boolean fieldListType) {
		this.fieldListType = fieldListType;
	}

	public void setFieldType(BASECustomFieldType fieldType) {
		this.fieldType = fieldType;
	}
}
