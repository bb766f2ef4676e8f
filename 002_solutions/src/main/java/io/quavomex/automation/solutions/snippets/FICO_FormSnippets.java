/*
 * Builds two search-or-create services for costing objects on top of REPORTS_Snippets. Each method
 * first defines a form and its fields, then attaches a template that loads or creates the object
 * by context key and key, updates its texts, saves it and answers with its id as JSON. The field
 * keys are built from formPrefix plus the form name, and the template reads them back from $data
 * under those same strings, so the two must change together. The constructor has to run first,
 * since it builds the helpers from the client and context key.
 */
package io.quavomex.automation.solutions.snippets;

import com.google.common.collect.Maps;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.communication.http.CockpitHttpClient;

import java.util.Map;

public class FICO_FormSnippets {

	/**
	 * Static and not final, so changing it would change the keys made by every instance
	 * afterwards.
	 */
	private static String formPrefix = "FICO_";
	private REPORTS_Snippets reports_Snippets;
	private USERXP_Snippets userxp_Snippets;
	private CockpitHttpClient client;

	/**
	 * Both helpers are built from the same client and context key.
	 */
	public FICO_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		reports_Snippets = new REPORTS_Snippets(client, contextKey);
		userxp_Snippets = new USERXP_Snippets(client, contextKey);

	}

	/**
	 * For example, with the prefix "FICO_" the form key is FICO_COSTUNIT and its fields are
	 * FICO_COSTUNITUNITTYPE and FICO_COSTUNITKEY, which are the names the template reads.
	 */
	public IREPORTSService createCostUnit() {
		String formKey = formPrefix + "COSTUNIT";
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey,
				"Kostenstelle suchen / erstellen",
				"Ruft die Kostenstelle über den Schlüssel ab. Diese wird erstellt, falls es sie noch nicht gibt.",
				"Cost Center search / create",
				"Return the cost center identified by key. In case the cost center does not yet exist, it is created");
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY,
				form, true);
		// The type field gets only these two choices, and a HashMap keeps no fixed order for them.
		Map<String, String> allowedValues = Maps.newHashMap();
		allowedValues.put("COSTCENTER", "Cost Center");
		allowedValues.put("COSTUNIT", "Cost Unit");
		reports_Snippets.createFormFieldAndCustomField(formKey + "UNITTYPE",
				"Typ", "Type", BASECustomFieldType.STRING, form, true,
				allowedValues);
		reports_Snippets.createFormFieldAndCustomFieldAndExpression(formKey
				+ "KEY", "Kostenstelle Schlüssel",
				"Cost Center Key", BASECustomFieldType.STRING, form, true,
				"module_1_1-fico-costing-costing_costunit");
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.SUMMARY, form,
				true);
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION,
				form, false);

		// getOrCreate takes the context key and the entered key, so a known key updates the
		// existing unit. The IfNotEmpty setters keep the stored texts when summary or description
		// is left empty. $! writes an empty id instead of the literal reference when cockpitId is
		// null.
		String eval = "#set ($costunit = $domain.getOrCreate('module_1_1-fico-costing-costing_costunit', $data[\"CONTEXTKEY\"], $data['" + formKey + "KEY']) )\n"
				+ "$costunit.setCostUnitTypeByName($data['" + formKey + "UNITTYPE'])\n"
				+ "$costunit.setSubjectMLString_deIfNotEmpty($data['SUMMARY'])\n"
				+ "$costunit.setDescriptionMLString_deIfNotEmpty($data['DESCRIPTION'])\n"
				+ "#set ($costunit = $domain.save('module_1_1-fico-costing-costing_costunit', $costunit) )\n"
				+ "{\n"
				+ "    \"processInput\" : [ \n"
				+ "     {\n"
				+ "         \"key\" : \"costUnitId\",\n"
				+ "         \"value\" : \"$!costunit.cockpitId\"\n"
				+ "     }\n"
				+ "  ]\n"
				+ "}";
		// The JSON output format matches the JSON body that the template prints after its
		// directives.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, true);
		return service;
	}

	/**
	 * Same steps as createCostUnit but without a type field, so the template reads only
	 * FICO_COSTTYPEKEY.
	 */
	public IREPORTSService createCostType() {
		String formKey = formPrefix + "COSTTYPE";
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey,
				"Kostenart suchen / erstellen",
				"Ruft die Kostenart über den Schlüssel ab. Diese wird erstellt, falls es sie noch nicht gibt.",
				"Cost Type search / create",
				"Return the cost type identified by key. In case the cost center does not yet exist, it is created");
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY,
				form, true);
		reports_Snippets.createFormFieldAndCustomFieldAndExpression(formKey
				+ "KEY", "Kostenart Schlüssel",
				"Cost Type Key", BASECustomFieldType.STRING, form, true,
				"module_1_1-fico-costing-costing_costtype");
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.SUMMARY, form,
				true);
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION,
				form, false);
		
		// The key in the JSON answer is costTypeId rather than costUnitId, so callers can tell the
		// two results apart.
		String eval = 
				"#set ($costtype = $domain.getOrCreate('module_1_1-fico-costing-costing_costtype', $data[\"CONTEXTKEY\"], $data['" + formKey + "KEY']) )\n"
				+ "$costtype.setSubjectMLString_deIfNotEmpty($data['SUMMARY'])\n"
				+ "$costtype.setDescriptionMLString_deIfNotEmpty($data['DESCRIPTION'])\n"
				+ "#set ($costtype = $domain.save('module_1_1-fico-costing-costing_costtype', $costtype) )\n"
				+ "{\n"
				+ "    \"processInput\" : [ \n"
				+ "     {\n"
				+ "         \"key\" : \"costTypeId\",\n"
				+ "         \"value\" : \"$!costtype.cockpitId\"\n"
				+ "     }\n"
				+ "  ]\n"
				+ "}";

		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, true);
		return service;
	}

}
