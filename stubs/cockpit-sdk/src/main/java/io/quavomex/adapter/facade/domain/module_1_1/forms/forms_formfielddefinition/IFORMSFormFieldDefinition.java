package io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_fielddatatype.FORMSFieldDataType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's FORMSFormFieldDefinition object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IFORMSFormFieldDefinition extends IBASEObject {

	void setFieldControl(String fieldControl);

	void setFieldCustomFieldDataType(BASECustomFieldType fieldCustomFieldDataType);

	void setFieldCustomFieldRef(ObjectRef fieldCustomFieldRef);

	void setFieldDataExpr(String fieldDataExpr);

	void setFieldDataExprIncludeServices(String fieldDataExprIncludeServices);

	void setFieldDataType(FORMSFieldDataType fieldDataType);

	void setFieldHidden(boolean fieldHidden);

	void setFieldHideLabel(boolean fieldHideLabel);

	void setFieldLengthMax(int fieldLengthMax);

	void setFieldRefClass(String fieldRefClass);

	void setFieldRefClassPath(String fieldRefClassPath);

	void setFieldReuseRow(boolean fieldReuseRow);

	void setFieldSeparatorTitle(String fieldSeparatorTitle);

	void setFieldTitle(String fieldTitle);

	void setFieldValueDefaultText(String fieldValueDefaultText);

	void setFieldWeight(int fieldWeight);

	void setIsDummyField(boolean isDummyField);

	void setIsRequired(boolean isRequired);

	void setItemIdentifier(String itemIdentifier);
}
