/*
 * Sets up four demo dashboards through the DASHBOARD_Snippets helper from the package definition.
 * Each method first creates one dashboard with createDashboard, then hands the returned object to
 * addWidget, so every widget lands on the dashboard built just before it. A widget is defined by a
 * type string and an optional JSON config string. The applicant and HR dashboards name the process
 * id BEWERBUNG, which VNEXT_PROCESS_DemoData creates.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.automation.solutions.snippets.DASHBOARD_Snippets;

public class VNEXT_DASHBOARD_DemoData {

	public void createOrgChartDashboard(PACKAGE_Base packageDefinition, String contextKey) {

		// create org chart

		DASHBOARD_Snippets dashoardSnippets = packageDefinition.getDashboard_Snippets();

		String keyPrefix = "ORGCHART";

		IDASHBOARDDashboard dashboard = dashoardSnippets.createDashboard(1, true, 2, 100, keyPrefix, "Organigramm",
				"Org Chart", "briefcase", null, true, false);
		// The org chart widget takes no configuration, so null is passed, and its key is the bare
		// dashboard prefix.
		dashoardSnippets.addWidget(0, 0, 2, 1, 1, dashboard, keyPrefix, "ORG_CHART", null);

	}

	public void createApplicantsDashboard(PACKAGE_Base packageDefinition, String contextKey) {

		// create dashboard

		DASHBOARD_Snippets dashoardSnippets = packageDefinition.getDashboard_Snippets();

		String keyPrefix = "APPLICANT";

		IDASHBOARDDashboard dashboard = dashoardSnippets.createDashboard(1, true, 2, 100, keyPrefix, "Bewerber",
				"Applicant", "user-add", null, false, true);

		// The JSON is built by string concatenation; processId names the BEWERBUNG process, and
		// the two processStarted fields give the icon and message for a started process.
		String configApplicant = ""
			+ "{\n" + 
			"  \"title\": \"Ich möchte mich bewerben\",\n" + 
			"  \"icon\": \"user-add\",\n" + 
			"  \"processId\": \"BEWERBUNG\",\n" + 
			"  \"processStartedIcon\": \"star\",\n" + 
			"  \"processStartedMessage\": \"Danke für Ihre Bewerbung. Sie werden in Kürze von uns hören.\"\n" + 
			"}";
		dashoardSnippets.addWidget(0, 0, 2, 1, 1, dashboard, keyPrefix + "_START", "START_PROCESS", configApplicant);

	}
	
	public void createHRDashboard(PACKAGE_Base packageDefinition, String contextKey) {

		// create dashboard

		DASHBOARD_Snippets dashoardSnippets = packageDefinition.getDashboard_Snippets();

		String keyPrefix = "HR";

		IDASHBOARDDashboard dashboard = dashoardSnippets.createDashboard(1, true, 2, 100, keyPrefix, "Personaladministration",
				"HR Admin", "user", null, true, false);

		String configTitle = ""
			+ "{\n" + 
			"  \"pagetitle\": \"Laufende Bewerbungsprozesse\"\n" + 
			"}";
		// The heading's key gets the _HEADING suffix, which keeps it apart from the
		// RUNNING_PROCESSES widget below, whose key is the bare HR prefix.
		dashoardSnippets.addWidget(0, 0, 2, 1, 0, dashboard, keyPrefix + "_HEADING", "STATIC_CONTENT_PAGETITLE", configTitle);

		String configProcesses = ""
			+ "{\n" + 
			"  \"processId\": \"BEWERBUNG\"\n" + 
			"}";
		// This uses the same BEWERBUNG process id as the applicant dashboard's start widget.
		dashoardSnippets.addWidget(1, 0, 2, 4, 1, dashboard, keyPrefix, "RUNNING_PROCESSES", configProcesses);

	}

	public void createInternalProcessesDashboard(PACKAGE_Base packageDefinition, String contextKey) {

		// create dashboard

		DASHBOARD_Snippets dashoardSnippets = packageDefinition.getDashboard_Snippets();

		String keyPrefix = "INTERNAL_PROCESSES";

		// Unlike the other three dashboards, this one passes false and 32 instead of true and 2.
		IDASHBOARDDashboard dashboard = dashoardSnippets.createDashboard(1, false, 32, 100, keyPrefix, "Interne Prozesse",
				"Internal processes", "book", null, true, false);

		String config0 = ""
			+ "{\n" + 
			"  \"processId\": \"URLAUBSANTRAG\",\n" + 
			"  \"title\": \"Urlaubsantrag\",\n" + 
			"  \"icon\": \"calendar\"\n" +
			"}";
		// On the first row, each widget's second integer is the running sum of the earlier third
		// integers: 0, then 12, then 12 + 8 = 20. The row's third integers add up to 12 + 8 + 12 =
		// 32, the value given to createDashboard.
		dashoardSnippets.addWidget(0, 0, 12, 2, 0, dashboard, keyPrefix + "_URLAUBSANTRAG", "START_PROCESS", config0);

		String config1 = ""
			+ "{\n" + 
			"  \"processId\": \"REISEKOSTEN\",\n" + 
			"  \"title\": \"Reisekosten\",\n" + 
			"  \"icon\": \"globe\"\n" +
			"}";
		dashoardSnippets.addWidget(0, 12, 8, 2, 0, dashboard, keyPrefix + "_REISEKOSTEN", "START_PROCESS", config1);

		String config2 = ""
			+ "{\n" + 
			"  \"processId\": \"KRANKMELDUNG\",\n" + 
			"  \"title\": \"Krankmeldung\",\n" + 
			"  \"icon\": \"close\"\n" + 
			"}";
		dashoardSnippets.addWidget(0, 20, 12, 2, 0, dashboard, keyPrefix + "_KRANKMELDUNG", "START_PROCESS", config2);

		String config3 = ""
			+ "{\n" + 
			"  \"processId\": \"BEDARFSANFORDERUNG\",\n" + 
			"  \"title\": \"Bedarfsanforderung\",\n" + 
			"  \"icon\": \"cart\"\n" +
			"}";
		// The second row repeats the pattern: 0, then 0 + 10 = 10.
		dashoardSnippets.addWidget(2, 0, 10, 2, 0, dashboard, keyPrefix + "_BEDARFSANFORDERUNG", "START_PROCESS", config3);

		String config4 = ""
			+ "{\n" + 
			"  \"processId\": \"IDEE\",\n" + 
			"  \"title\": \"Idee\",\n" + 
			"  \"icon\": \"bulb\"\n" + 
			"}";
		// Each key is the prefix plus the process id, for example INTERNAL_PROCESSES_IDEE.
		dashoardSnippets.addWidget(2, 10, 8, 2, 0, dashboard, keyPrefix + "_IDEE", "START_PROCESS", config4);

	}
}
