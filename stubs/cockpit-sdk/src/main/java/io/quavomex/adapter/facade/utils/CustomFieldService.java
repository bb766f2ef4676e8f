package io.quavomex.adapter.facade.utils;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.IBASECustomField;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl.CustomFieldValue;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the client library's custom field access (see README). A value is set by the custom
 * field's record id and read back by that record id or by the field's name.
 */
public class CustomFieldService {

	public static void setCustomField(IBASEObject instance, IBASECustomField customField, String value) {
		CustomFieldValue entry = find(instance, customField.getObjexternalcontentproviderrecordid());
		if (entry == null) {
			entry = new CustomFieldValue();
			entry.fieldRecordId = customField.getObjexternalcontentproviderrecordid();
			((BASEObjectImpl) instance).getCustomFields().add(entry);
		}
		entry.fieldName = StringUtils.defaultIfBlank(customField.getSubjectMLString_de(), entry.fieldName);
		entry.value = value;
	}

	/** Null when the object has no value for that custom field. */
	public static Object getCustomFieldValue(IBASEObject instance, String nameOrRecordId) {
		CustomFieldValue entry = find(instance, nameOrRecordId);
		return entry == null ? null : entry.value;
	}

	private static CustomFieldValue find(IBASEObject instance, String nameOrRecordId) {
		for (CustomFieldValue entry : ((BASEObjectImpl) instance).getCustomFields()) {
			if (StringUtils.equalsAny(nameOrRecordId, entry.fieldRecordId, entry.fieldName)) {
				return entry;
			}
		}
		return null;
	}
}
