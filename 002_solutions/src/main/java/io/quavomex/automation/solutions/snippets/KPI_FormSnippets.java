/*
 * Defines a balanced scorecard goal widget for a dashboard. bscGoalWidget builds a form whose
 * fields supply the template's $data values, sets up the widget's layout and refresh, links it to
 * that form and posts it through the client. The field keys WIDGET_TITLE, BSCKEY, FORDATE, REFDATE
 * and GOALKEY must match the names the template reads. The helper is built from the constructor's
 * context key, while the widget itself takes the contextKey passed to bscGoalWidget.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widget.DASHBOARDWidgetImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widget.IDASHBOARDWidget;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class KPI_FormSnippets {

	private CockpitHttpClient client;
	private String contextKey;
	private CockpitHttpResponse<IBASEObject> responseObject;
	private REPORTS_Snippets reports_Snippets;

	public KPI_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		reports_Snippets = new REPORTS_Snippets(client, contextKey);
	}

	/**
	 * The contextKey parameter hides the field, so the widget is created under the key passed
	 * here, not the one given to the constructor.
	 */
	public void bscGoalWidget(String contextKey) {
		// One identifier names both the form (DASHBOARD_BSC_GOAL) and the widget, which links the
		// two by a shared name.
		String widgetIdentifier = "BSC_GOAL";
		IFORMSFormDefinition form = reports_Snippets.createForm(
				"DASHBOARD_" + widgetIdentifier, "Scorecard Ziel",
				"Scorecard Goal");
		reports_Snippets.createFormFieldAndCustomField("WIDGET_TITLE", "Titel",
				"Title", BASECustomFieldType.STRING, form, true);
		// Scorecard and goal are picked from enum values backed by the named domain lists, and
		// both are required.
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("BSCKEY",
				"Balanced Scorecard", "Balanced Scorecard",
				BASECustomFieldType.ENUMVALUE, form, true, "module_1_1-bsc-bsc_scorecard");
		// Both dates are optional strings, and the template passes them on through $!, so an unset
		// date reaches getBsc as an empty string.
		reports_Snippets.createFormFieldAndCustomField("FORDATE",
				"Für Datum", "For Date", BASECustomFieldType.STRING, form,
				false);
		reports_Snippets.createFormFieldAndCustomField("REFDATE",
				"Vergleich mit Datum", "Compare to Date",
				BASECustomFieldType.STRING, form, false);
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("GOALKEY",
				"Ziel", "Goal", BASECustomFieldType.ENUMVALUE, form, true,
				"module_1_1-kpi-kpi_goal");

		// The identifier is passed for both the second and third arguments.
		IDASHBOARDWidget widget = new DASHBOARDWidgetImpl(contextKey,
				widgetIdentifier, widgetIdentifier);
		widget.setDwidgetcontrol("DATA_TABLE");
		// The widget shows the same German and English titles as its form.
		widget.setSubjectMLString_de(form.getSubjectMLString_de());
		widget.setSubjectMLString_en(form.getSubjectMLString_en());
		// The reference is resolved by context, tying the widget's input fields to the form built
		// above.
		widget.setBaseFormRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, form));
		widget.setAsyncData(true);
		widget.setRefreshInterval(360);
		widget.setDcolspan(8);
		widget.setDrowspan(3);
		// The outer JSON holds "data" as a string, so the inner table JSON escapes its quotes. A
		// Java \\\" becomes \" in the template. $metrics is reassigned for each goal, so the rows
		// come only from the last goal reached. An achievement cell gets the success style and up
		// icon where the value reaches the plan, else danger and down. foreach.hasNext puts a comma
		// between rows but none after the last one.
		widget.setEval("#set ($bsc = $bsc.getBsc($!data['BSCKEY'], $!data['FORDATE'], $!data['REFDATE'], \"\", $!data['GOALKEY'])){ \"title\" : \"$!data['WIDGET_TITLE']\", "
				+ "\"data\" : \"\n"
				+ "{\n"
				+ "  \\\"columns\\\" : [\n"
				+ "    { \\\"name\\\": \\\"Metrik\\\" },\n"
				+ "    { \\\"name\\\": \\\"Wert\\\" },\n"
				+ "    { \\\"name\\\": \\\"Ziel\\\" },\n"
				+ "    { \\\"name\\\": \\\"Erreichung\\\", \\\"align\\\": \\\"center\\\" },\n"
				+ "    { \\\"name\\\": \\\"Vergleich\\\" }\n"
				+ "  ],\n"
				+ "  \\\"rows\\\": [\n"
				+ "#foreach ( $dimension in $bsc.dimensions )\n"
				+ "#foreach ( $goal in $dimension.goalDetails )\n"
				+ "#set ( $" + "metrics" + " = $" + "goal.metricsCalculationResult" + " )\n"
				+ " #end\n"
				+ "#end\n"
				+ "#foreach ( $" + "metric" + " in $" + "metrics" + " )\n"
				+ "    [\n"
				+ "      { \\\"formattedValue\\\": \\\"$!metric.title\\\" },\n"
				+ "      { \\\"formattedValue\\\": \\\"$!metric.calculatedValueFormatted\\\" },\n"
				+ "      { \\\"formattedValue\\\": \\\"$!metric.plannedValueFormatted\\\" },\n"
				+ "      { \\\"formattedValue\\\": \\\"$!" + "metric.targetAchievmentFormatted\\\", #if( $" + "metric.calculatedValue >= $" + "metric.plannedValue )"
				+ "\\\"style\\\": \\\"success\\\", \\\"align\\\": \\\"center\\\", \\\"icon\\\": \\\"up\\\"#{else}"
				+ "\\\"style\\\": \\\"danger\\\", \\\"align\\\": \\\"center\\\", \\\"icon\\\": \\\"down\\\"#{end} },\n"
				+ "      { \\\"formattedValue\\\": \\\"$!" + "metric.refValueFormatted\\\" }\n"
				+ "    ]\n"
				+ "#if( $" + "foreach.hasNext ),#end\n"
				+ "#end\n"
				+ "  ]\n"
				+ "}"
				+ "\"}");
		
		// The widget is created only by this call, and the returned id is not kept.
		client.postForId(widget);
	}

}
