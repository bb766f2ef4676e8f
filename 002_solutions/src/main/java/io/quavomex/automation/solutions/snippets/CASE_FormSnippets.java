/*
 * Builds form-driven cockpit services for business cases. The first two methods create a form and
 * its fields through a private REPORTS_Snippets and attach a Velocity template that turns
 * submitted form data into domain objects; the result is registered as a service.
 * downloadRecordIntent instead pairs a PDF service with a user-experience intent through
 * USERXP_Snippets. Both helpers are created in the constructor over the same client and context
 * key.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.IUSERXPStepGuide;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class CASE_FormSnippets {

	private CockpitHttpClient client;

	private String contextKey;

	private CockpitHttpResponse<IBASEObject> responseObject;

	private REPORTS_Snippets reports_Snippets;
	private USERXP_Snippets userxp_Snippets;

	public CASE_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;

		this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
		this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
	}

	/**
	 * Creates the CASE_ORDERFASTENTRY form with four required fields; CASE_TYPE also gets an
	 * expression pointing at the business case type entity, and appCode is used only inside the
	 * template as part of the lookup.
	 */
	public IREPORTSService createCustomerFastEntry(String appCode) {

		IFORMSFormDefinition form = reports_Snippets.createForm("CASE_ORDERFASTENTRY", "Auftragsschnellerfassung",
				"Order Fast Entry");

		reports_Snippets.createFormFieldAndCustomField("PERSON_FIRSTNAME", "Vorname", "Firstname",
				BASECustomFieldType.STRING, form, true);

		reports_Snippets.createFormFieldAndCustomField("PERSON_LASTNAME", "Nachname", "Lastname",
				BASECustomFieldType.STRING, form, true);

		reports_Snippets.createFormFieldAndCustomField("CASE_TITLE", "Auftragstitel", "Case Title",
				BASECustomFieldType.STRING, form, true);

		reports_Snippets.createFormFieldAndCustomFieldAndExpression("CASE_TYPE", "Auftragstyp", "Case Type",
				BASECustomFieldType.STRING, form, true, "module_1_1-businesscase-case_businesscasetype");

		// The template gets or creates a case type for appCode and the submitted CASE_TYPE, and
		// copies that value into its external key and both subjects before saving it. It then
		// creates and saves a fast entry linked to that type and renders JSON passing orderKey and
		// orderId on as process input; the $! form renders empty when a value is null.
		String eval = "#set ( $caseType = $domain.getOrCreate(\"module_1_1-businesscase-case_businesscasetype\", \""
				+ appCode + "\", $data[\"CASE_TYPE\"]) )\n" + "$caseType.setObjexternalkey($data[\"CASE_TYPE\"])\n"
				+ "$caseType.setSubjectMLString_de($data[\"CASE_TYPE\"])\n"
				+ "$caseType.setSubjectMLString_en($data[\"CASE_TYPE\"])\n"
				+ "#set ($caseType = $domain.save($caseType))\n" + "\n"
				+ "#set ($fastentry = $domain.getNew(\"module_1_1-businesscasefastentry-case_businesscasefastentry\"))\n"
				+ "$fastentry.setFirstname($data[\"PERSON_FIRSTNAME\"])\n"
				+ "$fastentry.setLastname($data[\"PERSON_LASTNAME\"])\n"
				+ "$fastentry.setSubjectMLString_de($data[\"CASE_TITLE\"])\n"
				+ "$fastentry.setCasetypeRef($base.newRef($caseType.getCockpitId()))" + "#set ($result = $domain.save($fastentry))\n" + "{\n"
				+ "    \"processInput\" : [ \n" + "     {\n" + "         \"key\" : \"orderKey\",\n"
				+ "         \"value\" : \"$!result.objexternalkey\"\n" + "     },\n" + "     {\n"
				+ "         \"key\" : \"orderId\",\n" + "         \"value\" : \"$!result.businesscaseRef.cockpitId\"\n"
				+ "     }\n" + "  ]\n" + "}";

		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, "dtx => dtx\ndomain => domain",
				REPORTSOutputFormat.JSON, true, null);
		return service;
	}

	public IREPORTSService createOrderEntry() {

		IFORMSFormDefinition form = reports_Snippets.createForm("CASE_ORDERENTRY", "Auftragsposition erfassen",
				"Create Order Entry");

		// Of the six fields only CASE_AMOUNT, SUMMARY and CASE_UNIQUEKEY are required; amount and
		// unit price are FLOAT fields that the template converts with toBigDecimal.
		reports_Snippets.createFormFieldAndCustomField("CASE_AMOUNT", "Menge", "Amount", BASECustomFieldType.FLOAT,
				form, true);

		reports_Snippets.createFormFieldAndCustomField("SUMMARY", "Bezeichnung", "Title", BASECustomFieldType.STRING,
				form, true);

		reports_Snippets.createFormFieldAndCustomField("DESCRIPTION", "Beschrehibung", "Description",
				BASECustomFieldType.TEXT, form, false);

		reports_Snippets.createFormFieldAndCustomFieldAndExpression("CASE_PRODUCT", "Produkt", "Product",
				BASECustomFieldType.STRING, form, false, "module_1_1-item-item_product");

		reports_Snippets.createFormFieldAndCustomField("CASE_UNITPRICENET", "Einzelpreis (netto)", "Unit price (net)",
				BASECustomFieldType.FLOAT, form, false);

		reports_Snippets.createFormFieldAndCustomField("CASE_UNIQUEKEY", "ID / Schlüssel", "ID / Key",
				BASECustomFieldType.STRING, form, true);

		// The order entry is filled from the form and handed to case.createOrderEntry together
		// with CASE_UNIQUEKEY; the product is linked by external key, and only the result's
		// external key is returned as entryId.
		String eval = "#set ($orderentry = $domain.getNew(\"module_1_1-businesscase-case_orderentry\"))\n"
				+ "$orderentry.setProductname($data[\"SUMMARY\"])\n"
				+ "$orderentry.setProductdescription($data[\"DESCRIPTION\"])\n"
				+ "$orderentry.setAmountValue($nu.toBigDecimal($data[\"CASE_AMOUNT\"]))\n"
				+ "$orderentry.setUnitpricenet($nu.toBigDecimal($data[\"CASE_UNITPRICENET\"]))\n"
				+ "$orderentry.setProductRefByExternalKey($data[\"CASE_PRODUCT\"])\n"
				+ "#set ($result = $case.createOrderEntry($data[\"CASE_UNIQUEKEY\"], $orderentry) )\n" + "{\n"
				+ "    \"processInput\" : [ \n" + "     {\n" + "         \"key\" : \"entryId\",\n"
				+ "         \"value\" : \"$!result.objexternalkey\"\n" + "     }\n" + "  ]\n" + "}";

		String precondition = "";

		// The bindings include case because the template calls $case; the precondition is an empty
		// string here.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval,
				"dtx => dtx\ndomain => domain\ncase => case", REPORTSOutputFormat.JSON, true, precondition);
		return service;
	}

	public IUSERXPStepGuide downloadRecordIntent() {

		// Reads objId from the request parameters and downloads the rendered record; $! yields an
		// empty value if objId is missing.
		String eval = "$intent.performDownload('module_1_1-businesscase-case_record', $!params['objId'], 'downloadRenderedRecord')";

		// The service is created before the intent so that addStepService below has it to attach;
		// its output format is PDF.
		IREPORTSService downloadService = reports_Snippets.createService("CASE_DOWNLOADPDFRECORD",
				"Beleg herunterladen", "Für den Beleg wird ein PDF erstellt und dieses wird heruntergeladen",
				"Download record", "A PDF record is generated and downloaded", eval, null, null, REPORTSOutputFormat.PDF,
				false, null);

		// Binds the intent to the business case record entity and passes the object list, sidebar
		// and generic form places as one comma-separated string.
		IUSERXPStepGuide intent = userxp_Snippets.createIntent("DOWNLOADRECORDINTENT", "Beleg herunterladen",
				"Download record", "app-exchange", null, null, null, "module_1_1-businesscase-case_record",
				"objectlist, sidebar, genericform", true);

		userxp_Snippets.addStepService(intent, "DOWNLOADRECORDINTENT", "Beleg herunterladen", "Download record",
				downloadService);

		return intent;
	}

}
