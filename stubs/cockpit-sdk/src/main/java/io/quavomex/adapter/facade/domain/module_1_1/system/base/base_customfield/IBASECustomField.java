package io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's BASECustomField object (see README).
 */
public interface IBASECustomField extends IBASEObject {

	void setFieldListType(boolean fieldListType);

	void setFieldType(BASECustomFieldType fieldType);
}
