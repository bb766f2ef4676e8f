package io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_fielddatatype.FORMSFieldDataType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's FORMSFormFieldDefinition object (see README).
 */
@SuppressWarnings("rawtypes")
public class FORMSFormFieldDefinitionImpl extends BASEObjectImpl implements IFORMSFormFieldDefinition {

	private String fieldControl;
	private BASECustomFieldType fieldCustomFieldDataType;
	private ObjectRef fieldCustomFieldRef;
	private String fieldDataExpr;
	private String fieldDataExprIncludeServices;
	private FORMSFieldDataType fieldDataType;
	private Boolean fieldHidden;
	private Boolean fieldHideLabel;
	private Integer fieldLengthMax;
	private String fieldRefClass;
	private String fieldRefClassPath;
	private Boolean fieldReuseRow;
	private String fieldSeparatorTitle;
	private String fieldTitle;
	private String fieldValueDefaultText;
	private Integer fieldWeight;
	private Boolean isDummyField;
	private Boolean isRequired;
	private String itemIdentifier;

	public FORMSFormFieldDefinitionImpl() {
	}

	public FORMSFormFieldDefinitionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public FORMSFormFieldDefinitionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setFieldControl(String fieldControl) {
		this.fieldControl = fieldControl;
	}

	public void setFieldCustomFieldDataType(BASECustomFieldType fieldCustomFieldDataType) {
		this.fieldCustomFieldDataType = fieldCustomFieldDataType;
	}

	public void setFieldCustomFieldRef(ObjectRef fieldCustomFieldRef) {
		this.fieldCustomFieldRef = fieldCustomFieldRef;
	}

	public void setFieldDataExpr(String fieldDataExpr) {
		this.fieldDataExpr = fieldDataExpr;
	}

	public void setFieldDataExprIncludeServices(String fieldDataExprIncludeServices) {
		this.fieldDataExprIncludeServices = fieldDataExprIncludeServices;
	}

	public void setFieldDataType(FORMSFieldDataType fieldDataType) {
		this.fieldDataType = fieldDataType;
	}

	public void setFieldHidden(boolean fieldHidden) {
		this.fieldHidden = fieldHidden;
	}

	public void setFieldHideLabel(boolean fieldHideLabel) {
		this.fieldHideLabel = fieldHideLabel;
	}

	public void setFieldLengthMax(int fieldLengthMax) {
		this.fieldLengthMax = fieldLengthMax;
	}

	public void setFieldRefClass(String fieldRefClass) {
		this.fieldRefClass = fieldRefClass;
	}

	public void setFieldRefClassPath(String fieldRefClassPath) {
		this.fieldRefClassPath = fieldRefClassPath;
	}

	public void setFieldReuseRow(boolean fieldReuseRow) {
		this.fieldReuseRow = fieldReuseRow;
	}

	public void setFieldSeparatorTitle(String fieldSeparatorTitle) {
		this.fieldSeparatorTitle = fieldSeparatorTitle;
	}

	public void setFieldTitle(String fieldTitle) {
		this.fieldTitle = fieldTitle;
	}

	public void setFieldValueDefaultText(String fieldValueDefaultText) {
		this.fieldValueDefaultText = fieldValueDefaultText;
	}

	public void setFieldWeight(int fieldWeight) {
		this.fieldWeight = fieldWeight;
	}

	public void setIsDummyField(boolean isDummyField) {
		this.isDummyField = isDummyField;
	}

	public void setIsRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

	public void setItemIdentifier(String itemIdentifier) {
		this.itemIdentifier = itemIdentifier;
	}
}
