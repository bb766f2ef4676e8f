/*
 * Builds forms, custom fields, form fields, services and simple reports as domain objects under
 * one context key, and posts each one through the shared HTTP client. A form field is built as a
 * chain. A custom field is posted first. Then the form field that references it is posted, and
 * posted again if an expression is added. Last, the owning form gets a reference to the new field
 * and is re-posted. Object keys come from the caller's field key plus the suffixes "_CF", "_FF" or
 * "_CONT". Most posts store their response in one shared field, and each such post overwrites the
 * last.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_fielddatatype.FORMSFieldDataType;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.FORMSFormDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition.FORMSFormFieldDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition.IFORMSFormFieldDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.REPORTSServiceImpl;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport.IREPORTSSimpleReport;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport.REPORTSSimpleReportImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.BASECustomFieldImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.IBASECustomField;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.utils.FileUtils;

import java.io.InputStream;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class REPORTS_Snippets {

	private CockpitHttpClient client;
	private String contextKey;

	/**
	 * Holds the response of the latest post that assigns it. The extra posts in createDefaultField
	 * and in the expression builder discard their response and leave this value unchanged.
	 */
	private CockpitHttpResponse<IBASEObject> responseObject;

	public REPORTS_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
	}

	public IFORMSFormDefinition createForm(String formKey, String nameDE, String nameEN) {
		// Both the external key and the name come from formKey.
		IFORMSFormDefinition form = new FORMSFormDefinitionImpl(this.contextKey, formKey, formKey);
		form.setSubjectMLString_de(nameDE);
		form.setSubjectMLString_en(nameEN);
		// The method returns the local object, not the response. Callers pass it on to the field
		// methods, which add references to it and re-post it.
		this.responseObject = client.postForId(form);
		return form;
	}

	public IFORMSFormDefinition createForm(String formKey, String nameDE, String descrDE, String nameEN,
			String descrEN) {
		IFORMSFormDefinition form = new FORMSFormDefinitionImpl(this.contextKey, formKey, formKey);
		form.setSubjectMLString_de(nameDE);
		form.setDescriptionMLString_de(descrDE);
		form.setSubjectMLString_en(nameEN);
		form.setDescriptionMLString_en(descrEN);
		this.responseObject = client.postForId(form);
		return form;
	}

	public IFORMSFormDefinition createStaticContent(String fieldKey, String nameDE, String nameEN,
			IFORMSFormDefinition form) {
		// The key gets the suffix "_CONT", so "ABC" becomes "ABC_CONT". The reference added to the
		// form below must build the same key.
		IFORMSFormFieldDefinition formField = new FORMSFormFieldDefinitionImpl(this.contextKey, fieldKey + "_CONT",
				fieldKey);
		// The subject in both languages is the raw key. The caller's texts go into the
		// descriptions instead.
		formField.setSubjectMLString_de(fieldKey);
		formField.setSubjectMLString_en(fieldKey);
		formField.setDescriptionMLString_de(nameDE);
		formField.setDescriptionMLString_en(nameEN);
		formField.setFieldControl("staticcontent");
		formField.setIsDummyField(true);
		// The field is posted before the form references it by context key.
		this.responseObject = client.postForId(formField);
		form.addFormFieldsByRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, this.contextKey, fieldKey + "_CONT"));
		// The form is re-posted with its grown field list. Each call appends one reference and
		// posts the whole form again.
		this.responseObject = client.postForId(form);
		return form;
	}

	/**
	 * Builds one HTML fragment per language from the form's own subject and description. Blank
	 * parts are left out. For example, subject "Create event" with a blank description gives
	 * "<h2>Create event</h2>". If both parts are blank, the text is empty.
	 */
	public IFORMSFormDefinition createStaticContentFromFormData(IFORMSFormDefinition form) {
		StringBuilder nameDEBuilder = new StringBuilder();
		if (StringUtils.isNotBlank(form.getSubjectMLString_de())) {
			nameDEBuilder.append("<h2>" + form.getSubjectMLString_de() + "</h2>");
		}
		if (StringUtils.isNotBlank(form.getDescriptionMLString_de())) {
			nameDEBuilder.append("<p>" + form.getDescriptionMLString_de() + "</p>");
		}

		StringBuilder nameENBuilder = new StringBuilder();
		if (StringUtils.isNotBlank(form.getSubjectMLString_en())) {
			nameENBuilder.append("<h2>" + form.getSubjectMLString_en() + "</h2>");
		}
		if (StringUtils.isNotBlank(form.getDescriptionMLString_en())) {
			nameENBuilder.append("<p>" + form.getDescriptionMLString_en() + "</p>");
		}

		// The field key is the form's external key plus "Explain", so "SCHEDULE_CREATEEVENT" ends
		// up as the field "SCHEDULE_CREATEEVENTExplain_CONT".
		return createStaticContent(form.getObjexternalkey() + "Explain", nameDEBuilder.toString(),
				nameENBuilder.toString(), form);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired) {
		// The overloads down to the full method only fill defaults. These are isHidden false,
		// controlType null, separatorTitle null, isMultiple false, allowedValues null and default
		// value null. Each one delegates to the next longer overload.
		return createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form, isRequired, null);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, String controlType, IFORMSFormDefinition form, boolean isRequired) {
		// This overload keeps the caller's controlType but forces isHidden and isMultiple to
		// false, with no allowed values and no default.
		return createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form, isRequired, false, controlType,
				false, null, null);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired,
			Map<String, String> allowedValues) {
		return createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form, isRequired, allowedValues, null);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired,
			Map<String, String> allowedValues, String fieldValueDefault) {
		return createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form, isRequired, false, allowedValues,
				fieldValueDefault);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired, boolean isHidden,
			Map<String, String> allowedValues, String fieldValueDefault) {
		return createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form, isRequired, isHidden, null,
				false, allowedValues, fieldValueDefault);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired, boolean isHidden,
			String controlType, boolean isMultiple, Map<String, String> allowedValues, String fieldValueDefault) {
		return createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form, isRequired, isHidden,
				controlType, null, isMultiple, allowedValues, fieldValueDefault);
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomField(String fieldKey, String nameDE, String nameEN,
			BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired, boolean isHidden,
			String controlType, String separatorTitle, boolean isMultiple, Map<String, String> allowedValues,
			String fieldValueDefault) {
		// The custom field key is fieldKey plus "_CF". The form field built below points to this
		// object directly.
		IBASECustomField customField = new BASECustomFieldImpl(this.contextKey, fieldKey + "_CF", fieldKey);
		customField.setSubjectMLString_de(nameDE);
		customField.setSubjectMLString_en(nameEN);
		customField.setFieldListType(isMultiple);

		// Any non-empty map of allowed values overrides the given type with ENUMVALUE. A null or
		// empty map keeps fieldType.
		if (allowedValues != null && !allowedValues.isEmpty()) {
			customField.setFieldType(BASECustomFieldType.ENUMVALUE);
		} else {
			customField.setFieldType(fieldType);
		}

		// The custom field must exist before the form field that references it is posted.
		this.responseObject = client.postForId(customField);

		// The form field key is fieldKey plus "_FF". The form reference added at the end must
		// build the same key.
		IFORMSFormFieldDefinition formField = new FORMSFormFieldDefinitionImpl(this.contextKey, fieldKey + "_FF",
				fieldKey);
		formField.setSubjectMLString_de(nameDE);
		formField.setSubjectMLString_en(nameEN);
		formField.setFieldCustomFieldRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, customField));
		formField.setFieldSeparatorTitle(separatorTitle);
		formField.setIsRequired(isRequired);
		formField.setFieldHidden(isHidden);
		formField.setFieldValueDefaultText(fieldValueDefault);

		// Multi-valued fields get a maximum length of -1. Single-valued fields leave the length
		// unset.
		if (isMultiple) {
			formField.setFieldLengthMax(-1);
		}

		// The match is a case-insensitive prefix, so "Document" or "documents" both pick the
		// documents control and the document reference class. A null controlType matches neither
		// prefix.
		if (StringUtils.startsWithIgnoreCase(controlType, "document")) {
			formField.setFieldRefClass("CONTENT_Document");
			formField.setFieldRefClassPath("module_1_1-content-content_document");
			formField.setFieldControl("documents");
		} else if (StringUtils.startsWithIgnoreCase(controlType, "image")) {
			formField.setFieldRefClass("CONTENT_Image");
			formField.setFieldRefClassPath("module_1_1-content-content_image");
			formField.setFieldControl("images");
		} else {
			// Any other non-blank control type is used as given. Null or blank leaves the control
			// unset.
			if (StringUtils.isNotBlank(controlType)) {
				formField.setFieldControl(controlType);
			}
		}

		this.responseObject = client.postForId(formField);

		// The field is posted a second time, now with an expression. Each entry adds one line to
		// it: for example {"A": "Alpha"} gives "$!dataResult.put('A', 'Alpha')\n". The map's
		// iteration order sets the line order.
		if (allowedValues != null && !allowedValues.isEmpty()) {
			StringBuilder formFieldExpr = new StringBuilder();
			formField.setFieldDataType(FORMSFieldDataType.EXPRESSION);
			for (Map.Entry<String, String> allowedValue : allowedValues.entrySet()) {
				formFieldExpr.append(
						"$!dataResult.put('" + allowedValue.getKey() + "', '" + allowedValue.getValue() + "')\n");
			}
			formField.setFieldDataExpr(formFieldExpr.toString());
			this.responseObject = client.postForId(formField);
		}

		// The form gets the field reference and is re-posted. The method returns the field, not
		// the form.
		form.addFormFieldsByRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, this.contextKey, fieldKey + "_FF"));
		this.responseObject = client.postForId(form);
		return formField;
	}

	public IFORMSFormFieldDefinition createDefaultField(REPORTS_DefaultFields fieldType, IFORMSFormDefinition form,
			boolean isRequired) {
		return createDefaultField(fieldType, form, isRequired, false);
	}

	/**
	 * Looks up a fixed key, labels and type for each enum case and builds the field through the
	 * helpers above. Cases not listed here reach the default branch and return null. isMultiple
	 * only affects the two assignee cases.
	 */
	public IFORMSFormFieldDefinition createDefaultField(REPORTS_DefaultFields fieldType, IFORMSFormDefinition form,
			boolean isRequired, boolean isMultiple) {
		IFORMSFormFieldDefinition formField = null;
		switch (fieldType) {
		case CONTEXTKEY:
			// The context key field offers its choices from a search over the given entity, keyed
			// by objexternalkey.
			formField = createFormFieldAndCustomFieldAndExpression("CONTEXTKEY", "Tool Kontext", "Tool Context",
					BASECustomFieldType.STRING, form, isRequired,
					"module_1_1-dataexchange-dtx_contentprovidercontext");
			break;
		case ASSIGNEE_ASSIGNMENT:
			formField = createFormFieldAndCustomFieldAndExpression("ASSIGNEE_ASSIGNMENT", "Zuweisen an Person",
					"Assign to person", BASECustomFieldType.STRING, form, isRequired,
					"module_1_1-organization-organization_assignment");
			// Multiple sets the length to -1. Otherwise it is capped at 1, so only one entry can
			// be picked.
			if (isMultiple) {
				formField.setFieldLengthMax(-1);
			} else {
				formField.setFieldLengthMax(1);
			}
			formField.setFieldRefClass("ORGANIZATION_Assignment");
			formField.setFieldRefClassPath("module_1_1-organization-organization_assignment");
			formField.setFieldControl("orgchart");
			// The field was already posted by the expression helper. It is posted again here to
			// store the reference class and orgchart control. The response is discarded.
			client.postForId(formField);
			break;
		case ASSIGNEE_BUSINESSUNIT:
			formField = createFormFieldAndCustomFieldAndExpression("ASSIGNEE_BUSINESSUNIT",
					"Zuweisen an Geschäftseinheit", "Assign to Business Unit", BASECustomFieldType.STRING, form,
					isRequired, "module_1_1-organization-organization_businessunit");
			if (isMultiple) {
				formField.setFieldLengthMax(-1);
			} else {
				formField.setFieldLengthMax(1);
			}
			formField.setFieldRefClass("ORGANIZATION_BusinessUnit");
			formField.setFieldRefClassPath("module_1_1-organization-organization_businessunit");
			formField.setFieldControl("orgchart");
			client.postForId(formField);
			break;
		// This is a plain string field that is then turned into a fixed two-entry expression and
		// posted again.
		case ENTITY:
			formField = createFormFieldAndCustomField("ENTITY", "Klasse", "Entity", BASECustomFieldType.STRING, form,
					isRequired);
			formField.setFieldDataType(FORMSFieldDataType.EXPRESSION);
			formField.setFieldDataExpr(
					"$!dataResult.put('module_5_1-ccm-ccm_workitem', 'Work Item')" + "\n"
							+ "$!dataResult.put('module_5_1-ccm-ccm_requirement', 'Requirement')" + "\n");
			formField.setFieldDataExprIncludeServices("domain => domain");
			client.postForId(formField);
			break;
		case ITEMTYPENAME:
			formField = createFormFieldAndCustomField("ITEMTYPENAME", "Element Typ Name (zB: Story)",
					"Item Type Name (e.g. Story)", BASECustomFieldType.STRING, form, isRequired);
			break;
		case SUMMARY:
			formField = createFormFieldAndCustomField("SUMMARY", "Titel", "Titel", BASECustomFieldType.STRING, form,
					isRequired);
			break;
		case DESCRIPTION:
			formField = createFormFieldAndCustomField("DESCRIPTION", "Beschreibung", "Description",
					BASECustomFieldType.TEXT, form, isRequired);
			break;
		case ITEMIDENTIFIER:
			formField = createFormFieldAndCustomField("ITEMIDENTIFIER", "Element Schlüssel (zB: ID-123)",
					"Element Key (e.g. ID-123)", BASECustomFieldType.STRING, form, isRequired);
			break;
		case TARGETSTATE:
			formField = createFormFieldAndCustomField("TARGETSTATE", "Zielstatus (zB: Done)",
					"Target State (e.g. Done)", BASECustomFieldType.STRING, form, isRequired);
			break;
		case PLANNEDFOR:
			formField = createFormFieldAndCustomField("PLANNEDFOR", "Sprint / Iteration", "Sprint / Iteration",
					BASECustomFieldType.STRING, form, isRequired);
			break;
		case OBJEXTERNALKEY:
			formField = createFormFieldAndCustomField("OBJEXTERNALKEY", "Externer Schlüssel", "External Key",
					BASECustomFieldType.STRING, form, isRequired);
			break;
		default:
			break;
		}
		return formField;
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomFieldAndExpression(String fieldKey, String nameDE,
			String nameEN, BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired,
			String entityName) {
		// The default key field is objexternalkey. The next overload adds an empty value field, so
		// the whole search result instance becomes the value.
		return createFormFieldAndCustomFieldAndExpression(fieldKey, nameDE, nameEN, fieldType, form, isRequired,
				entityName, "objexternalkey");
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomFieldAndExpression(String fieldKey, String nameDE,
			String nameEN, BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired,
			String entityName, String keyField) {
		return createFormFieldAndCustomFieldAndExpression(fieldKey, nameDE, nameEN, fieldType, form, isRequired,
				entityName, keyField, "");
	}

	public IFORMSFormFieldDefinition createFormFieldAndCustomFieldAndExpression(String fieldKey, String nameDE,
			String nameEN, BASECustomFieldType fieldType, IFORMSFormDefinition form, boolean isRequired,
			String entityName, String keyField, String valueField) {
		// This call already posts the custom field and the form field and re-posts the form. The
		// expression set below needs one more post of the field.
		IFORMSFormFieldDefinition field = createFormFieldAndCustomField(fieldKey, nameDE, nameEN, fieldType, form,
				isRequired);
		field.setFieldDataType(FORMSFieldDataType.EXPRESSION);
		// an entity name starting with '$' is used as the search expression itself
		String searchMethod = "$domain.search(\"" + entityName + "\", \"\")";
		if (StringUtils.startsWith(entityName, "$")) {
			searchMethod = entityName;
		}
		// A blank valueField maps each key to the whole instance. Otherwise ".name" is appended,
		// so the value becomes that property.
		String valueFieldSuffix = "";
		if (StringUtils.isNotBlank(valueField)) {
			valueFieldSuffix = "." + valueField;
		}
		// For example, entity "module_1_1-schedule-schedule_eventtype" with keyField "cockpitId"
		// and a blank valueField gives a #set line with $domain.search on that entity, a #foreach
		// over $result, and "$!dataResult.put($resultInstance.cockpitId, $resultInstance)" before
		// #end.
		field.setFieldDataExpr(
				"#set ($result = " + searchMethod + ")" + "\n" + "#foreach($resultInstance in $result)" + "\n"
						+ "$!dataResult.put($resultInstance." + keyField + ", $resultInstance" + valueFieldSuffix + ")"
						+ "\n" + "#end");
		field.setFieldDataExprIncludeServices("domain => domain");
		client.postForId(field);
		return field;
	}

	public IREPORTSService createServiceForForm(IFORMSFormDefinition form, String eval,
			REPORTSOutputFormat resultFormat) {
		return createServiceForForm(form, eval, resultFormat, false);
	}

	public IREPORTSService createServiceForForm(IFORMSFormDefinition form, String eval,
			REPORTSOutputFormat resultFormat, boolean allowAsServiceTask) {
		// The defaults are no eval include and no service task precondition.
		return createServiceForForm(form, eval, null, resultFormat, allowAsServiceTask, null);
	}

	public IREPORTSService createServiceForForm(IFORMSFormDefinition form, String eval, String evalInclude,
			REPORTSOutputFormat resultFormat, boolean allowAsServiceTask, String serviceTaskPrecondition) {
		// The service identifier is the form's content-provider record id. The names and
		// descriptions are copied from the form, and the form itself becomes the base form.
		return createService(form.getObjexternalcontentproviderrecordid(), form.getSubjectMLString_de(),
				form.getDescriptionMLString_de(), form.getSubjectMLString_en(), form.getDescriptionMLString_en(), eval,
				evalInclude, form, resultFormat, allowAsServiceTask, serviceTaskPrecondition);
	}

	/**
	 * Both the external key and the name come from serviceIdentifier. If form is null, the service
	 * is posted without a base form reference.
	 */
	public IREPORTSService createService(String serviceIdentifier, String nameDE, String descripitonDE, String nameEN,
			String descriptionEN, String eval, String evalInclude, IFORMSFormDefinition form,
			REPORTSOutputFormat resultFormat, boolean allowAsServiceTask, String serviceTaskPrecondition) {
		IREPORTSService service = new REPORTSServiceImpl(this.contextKey, serviceIdentifier, serviceIdentifier);
		service.setSubjectMLString_de(nameDE);
		service.setDescriptionMLString_de(descripitonDE);
		service.setSubjectMLString_en(nameEN);
		service.setDescriptionMLString_en(descriptionEN);
		service.setEval(eval);
		service.setEvalIncludeServices(evalInclude);
		service.setAllowServiceTask(allowAsServiceTask);
		service.setSecServiceTaskAvailableIf(serviceTaskPrecondition);
		service.setOutputformat(resultFormat);
		if (form != null) {
			service.setBaseFormRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, form));
		}
		this.responseObject = client.postForId(service);
		return service;
	}

	public IREPORTSSimpleReport createSimpleReport(String reportIdentifier, String nameDE, String nameEN,
			String evalFileName, String fileName, REPORTSOutputFormat resultFormat, String forEntities,
			Boolean forSelect, Boolean forEdit) {
		// Reads the eval text from a classpath resource. Per Class.getResourceAsStream, a name
		// without a leading slash is resolved relative to this class's package.
		InputStream is = this.getClass().getResourceAsStream(evalFileName);
		String eval = FileUtils.getStreamToString(is);
		IREPORTSSimpleReport simpleReport = createSimpleReportFromExpression(reportIdentifier, nameDE, nameEN, eval,
				fileName, resultFormat, forEntities, forSelect, forEdit);
		return simpleReport;
	}

	public IREPORTSSimpleReport createSimpleReportFromExpression(String reportIdentifier, String nameDE, String nameEN,
			String eval, String fileName, REPORTSOutputFormat resultFormat, String forEntities, Boolean forSelect,
			Boolean forEdit) {
		// Both the external key and the name come from reportIdentifier. The Boolean flags are
		// passed through unchanged and may be null.
		IREPORTSSimpleReport simpleReport = new REPORTSSimpleReportImpl(this.contextKey, reportIdentifier,
				reportIdentifier);
		simpleReport.setSubjectMLString_de(nameDE);
		simpleReport.setSubjectMLString_en(nameEN);
		simpleReport.setEval(eval);
		simpleReport.setTargetFileName(fileName);
		simpleReport.setOutputformat(resultFormat);
		simpleReport.setForEntities(forEntities);
		simpleReport.setForEdit(forEdit);
		simpleReport.setForSelect(forSelect);
		this.responseObject = this.client.postForId(simpleReport);
		return simpleReport;
	}

}
