/*
 * Builds testing forms, template services and intents, plus a test-result dashboard, through
 * REPORTS_Snippets, USERXP_Snippets and DASHBOARD_Snippets helpers that share one client and
 * context key. Each form method creates a form with input fields, then a JSON service whose
 * template passes the submitted data to $testing. The start and execute services answer with a
 * processInput list, so a calling process receives the new run or step id under a named key. Only
 * some methods register an intent, and refreshTestResultIntent builds a second form for it.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.communication.http.CockpitHttpClient;

public class TESTING_FormSnippets {

	private CockpitHttpClient client;
	private String contextKey;

	private REPORTS_Snippets reports_Snippets;
	private USERXP_Snippets userxp_Snippets;

	public TESTING_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
		this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
	}

	/**
	 * Starts a test run from a test case id and a run title. This method registers no intent, so
	 * the service is only reachable through the returned object.
	 */
	public IREPORTSService startTestRunIntent() {
		String formKey = "TESTING_STARTTESTRUN";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Test starten", "Run test");

		this.reports_Snippets.createFormFieldAndCustomField("TESTRUNNAME", "Titel der Ausführung", "Title of run",
				BASECustomFieldType.STRING, form, true);

		// The test case field is tied to the testcase entity and its cockpitId, and the template
		// reads that value as $!data['TESTCASEID'].
		this.reports_Snippets.createFormFieldAndCustomFieldAndExpression("TESTCASEID", "Testfall", "Test case",
				BASECustomFieldType.STRING, form, true, "module_1_1-testing-testing_testcase", "cockpitId");

		String eval = "";
		// startTest receives the case id first and the run name second, which is the reverse of
		// the order the fields were created in.
		eval += "#set ($testRunResult = $testing.startTest($!data['TESTCASEID'], $!data['TESTRUNNAME']) )" + "\n";
		// Renders {"processInput":[{"key":"testRunId","value":"<run cockpitId>"}]}, so the new run
		// id reaches the caller under the fixed key testRunId.
		eval += "{\n" + "  \"processInput\" : [\n" + "      {\n" + "          \"key\" : \"testRunId\",\n"
				+ "          \"value\" : \"$!testRunResult.cockpitId\"\n" + "      }\n" + "   ]\n" + "}";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				"dtx => dtx\n" + "converter => converter", REPORTSOutputFormat.JSON, true, null);

		return service;
	}

	/**
	 * Executes a process as a test step within a run, using the chosen test profile, and exposes
	 * the resulting step id to the calling process.
	 */
	public IREPORTSService executeTestCaseIntent() {
		String formKey = "TESTING_EXECUTETESTCASE";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Testschritt ausführen",
				"Execute test step");

		this.reports_Snippets.createFormFieldAndCustomField("TESTRUNID", "ID der Testausführung", "Test Run ID",
				BASECustomFieldType.STRING, form, true);
		this.reports_Snippets.createFormFieldAndCustomFieldAndExpression("TESTPROCESSKEY", "Auszuführender Prozess",
				"Run process", BASECustomFieldType.STRING, form, true,
				"module_1_1-process-process_processdescription", "processid");
		this.reports_Snippets.createFormFieldAndCustomFieldAndExpression("TESTPROFILE", "Testprofil", "Test profile",
				BASECustomFieldType.STRING, form, true, "module_1_1-testing-testing_profile", "cockpitId");
		this.reports_Snippets.createFormFieldAndCustomField("TESTSTEPVARIABLENAME",
				"Name der Variable für Testschritt ID", "Name of variable for test step ID",
				BASECustomFieldType.STRING, form, true);

		String eval = "";
		eval += "#set ($testStep = $testing.executeTest($!data['TESTRUNID'], $!data['TESTPROCESSKEY'], $!data['TESTPROFILE']) )"
				+ "\n";
		// The key comes from the submitted TESTSTEPVARIABLENAME. For example, entering "step1"
		// renders {"key":"step1","value":"<step cockpitId>"}, so the caller decides which variable
		// receives the step id.
		eval += "{\n" + "  \"processInput\" : [\n" + "      {\n" + "          \"key\" : \"$!data['TESTSTEPVARIABLENAME']\",\n"
				+ "          \"value\" : \"$!testStep.cockpitId\"\n" + "      }\n" + "   ]\n" + "}";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				"dtx => dtx\n" + "converter => converter", REPORTSOutputFormat.JSON, true, null);

		// Offers this form with a play icon on test case objects in the sidebar, object lists and
		// generic forms.
		this.userxp_Snippets.createIntent(form, "play", null, "module_1_1-testing-testing_testcase",
				"sidebar objectlist genericform", service, true);

		return service;
	}

	/**
	 * Completes the test result step named by TESTRESULTSTEPID. The output is the empty object
	 * "{\n}", and no intent is registered.
	 */
	public IREPORTSService completeTestStep() {
		String formKey = "TESTING_COMPLETETESTSTEP";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Testschritt abschließen",
				"Complete test step");

		this.reports_Snippets.createFormFieldAndCustomField("TESTRESULTSTEPID", "ID des Testergebnisschrittes",
				"Test Result Step ID", BASECustomFieldType.STRING, form, true);

		String eval = "";
		eval += "#set ($testStep = $testing.completeTestStep($!data['TESTRESULTSTEPID']) )" + "\n";
		eval += "{\n" + "}";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				"dtx => dtx\n" + "converter => converter", REPORTSOutputFormat.JSON, true, null);

		return service;
	}

	/**
	 * Creates two services. The first reads the run id from the TESTRUNID form field and is the
	 * one returned. The second reads objId from the request parameters, so it refreshes the
	 * selected test result without any input, and only that second service is attached to an
	 * intent.
	 */
	public IREPORTSService refreshTestResultIntent() {
		String formKey = "TESTING_REFRESHTESTRESULT";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Testergebnis aktualisieren",
				"Refresh test result");

		this.reports_Snippets.createFormFieldAndCustomField("TESTRUNID", "ID der Testausführung", "Test Run ID",
				BASECustomFieldType.STRING, form, true);

		String eval = "";
		eval += "#set ($testStep = $testing.refreshTestResult($!data['TESTRUNID']) )" + "\n";
		eval += "{\n" + "}";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				REPORTSOutputFormat.JSON, true);

		// Reassigning form means the intent below uses the _INTENT form, for example
		// TESTING_REFRESHTESTRESULT_INTENT, and not the field-based one.
		form = this.reports_Snippets.createForm(formKey + "_INTENT", "Testergebnis aktualisieren",
				"Refresh test result");

		eval = "";
		eval += "#set ($testStep = $testing.refreshTestResult($!params['objId']) )" + "\n";
		eval += "{\n" + "}";

		IREPORTSService intentService = this.reports_Snippets.createServiceForForm(form, eval,
				REPORTSOutputFormat.JSON, true);

		this.userxp_Snippets.createIntent(form, "refresh", null, "module_1_1-testing-testing_testresult",
				"sidebar objectlist genericform", intentService, true);

		return service;
	}

	/**
	 * Builds the default dashboard for the testresult entity, adds a heading and a generic form
	 * widget, and then adds statistic and gauge widgets. It also attaches a ticket intent to test
	 * results before returning the dashboard.
	 */
	public IDASHBOARDDashboard defaultDashboardEntity() {
		String dashboardIdentifier = "DEFAULT_DASHBOARD_TESTRESULT";
		DASHBOARD_Snippets dashboard_Snippets = new DASHBOARD_Snippets(client, contextKey);

		IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(1, false, 16, 30, dashboardIdentifier,
				"Testergebnis", "Test result", "play", "module_1_1-testing-testing_testresult", true, false);

		String widgetConfig = "{\n" + "  \"pagetitle\": \"Testergebnis\"\n" + "}";
		// Widget identifiers are the dashboard identifier plus a suffix, for example
		// DEFAULT_DASHBOARD_TESTRESULT_HEADING, so they stay distinct within one dashboard.
		dashboard_Snippets.addWidget(0, 0, 16, 3, 0, dashboard, dashboardIdentifier + "_HEADING",
				"STATIC_CONTENT_PAGETITLE", widgetConfig);

		// Unlike the other widget configs, this one is a template that builds form JSON from the
		// entity and intent passed in as data.
		widgetConfig = "$!domain.getEntityFormJson($!data[\"entity\"], $!data[\"intent\"])";
		dashboard_Snippets.addWidget(3, 0, 10, 30, 9, dashboard, dashboardIdentifier + "_FORM", "GENERIC_FORM",
				widgetConfig);
		
		// This config and the gauge and runtime configs below are literal JSON, so nothing in them
		// refers to the displayed test result.
		widgetConfig = "{\n" + 
				"  \"valueformatted\": \"FAIL\",\n" + 
				"  \"icon\": \"\",\n" + 
				"  \"label\": \"Testergebnis\",\n" + 
				"  \"title\": \"Testergebnis\",\n" + 
				"  \"inverted\": \"true\",\n" + 
				"  \"value\": \"\",\n" + 
				"  \"status\": \"danger\"\n" + 
				"}";
		dashboard_Snippets.addWidget(3, 10, 7, 6, 1, dashboard, dashboardIdentifier + "_STATUS",
				"STATISTIC", widgetConfig);

		widgetConfig = "{\n" + 
				"  \"min\": \"0.0\",\n" + 
				"  \"data\": \"59.0\",\n" + 
				"  \"max\": \"100.0\",\n" + 
				"  \"label\": \"Coverage\"\n" + 
				"}";
		dashboard_Snippets.addWidget(9, 10, 7, 10, 2, dashboard, dashboardIdentifier + "_COVERAGE",
				"GAUGE", widgetConfig);

		widgetConfig = "{\n" + 
				"  \"valueformatted\": \"00:15\",\n" + 
				"  \"icon\": \"\",\n" + 
				"  \"label\": \"Laufzeit\",\n" + 
				"  \"title\": \"Laufzeit\",\n" + 
				"  \"inverted\": \"false\",\n" + 
				"  \"value\": \"\"\n" + 
				"}";
		dashboard_Snippets.addWidget(19, 10, 7, 6, 3, dashboard, dashboardIdentifier + "_RUNTIME",
				"STATISTIC", widgetConfig);

		// Creates a ticket form whose service has an empty template, then offers it as a checkmark
		// intent on test results in generic forms.
		IFORMSFormDefinition form = this.reports_Snippets.createForm("TESTRESULT_CREATE_TICKET", "Jira Ticket erstellen", "Create Jira Ticket");
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, "", "", REPORTSOutputFormat.JSON, true, null);
		this.userxp_Snippets.createIntent(form, "checkmark", null, "module_1_1-testing-testing_testresult", "genericform", service, true);
		
		return dashboard;
	}

}
