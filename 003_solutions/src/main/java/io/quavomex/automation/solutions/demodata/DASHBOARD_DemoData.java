/*
 * Builds demo dashboards through the DASHBOARD_Snippets that the passed package definition
 * supplies: a process-owner dashboard, a QA variant of it, a welcome dashboard and an org chart.
 * Each method first creates a dashboard with createDashboard, then places widgets on it with
 * addWidget. The widget configurations are hand-written strings, mostly JSON, with one template.
 * The process-owner and org-chart widgets use the overload with a separate widget-source key. The
 * QA, calendar, tasks, chart and results widgets use the one with a single widget name. contextKey
 * is accepted by every method but not used inside any of them.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.automation.solutions.snippets.DASHBOARD_Snippets;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.exception.ConfigMissingException;

public class DASHBOARD_DemoData {
	CockpitHttpResponse<IBASEObject> responseObject;
	
	public IDASHBOARDDashboard createProcessManagementDashboard(PACKAGE_Base packageDefinition, String contextKey) throws ConfigMissingException {
		String externalKeyPrefix = "PROCESSOWNER";
		
		DASHBOARD_Snippets dashboardSnippets = packageDefinition.getDashboard_Snippets();
		IDASHBOARDDashboard dashboard = dashboardSnippets.createDashboard(
			1, false, 8, 80, externalKeyPrefix+"DB", "Prozess Eigent\u00fcmer", "Process Owner", "book", null, true, false);

		String widgetConfig = "{\n" + 
				"  \"staticcontent\": \"\\u003ch2\\u003eProcess Owner\\u003c/h2\\u003e\"\n" + 
				"}";

		dashboardSnippets.addWidget(0, 0, 8, 1, 1, dashboard, 
			externalKeyPrefix+"DBWSTCONT", "C365_SNIPPETDASHBOARDSDEFAULT", "STATIC_CONTENT", widgetConfig);

		// Resetting the config to null means the pyramid and task widgets below are added with no
		// configuration.
		widgetConfig = null;
		
		dashboardSnippets.addWidget(1, 0, 4, 8, 2, dashboard, 
				externalKeyPrefix+"DBPYRAMID", "C365_SNIPPETDASHBOARDSDEFAULT", "PROCESS_PYRAMID", widgetConfig);

		dashboardSnippets.addWidget(1, 4, 4, 8, 3, dashboard, 
				externalKeyPrefix+"DBMYTASKS", "C365_SNIPPETDASHBOARDSDEFAULT", "MY_TASKS", widgetConfig);

		return dashboard;		
	}
	
	public void createQADemoDAtaDashboard(PACKAGE_Base packageDefinition, String contextKey) throws ConfigMissingException {
		String externalKeyPrefix = "QAWIDGETS";
		
		DASHBOARD_Snippets dashboardSnippets = packageDefinition.getDashboard_Snippets();
		// This creates the whole process-owner dashboard again and adds one widget to it. Calling
		// both public methods therefore repeats every creation call of that dashboard with the
		// same keys.
		IDASHBOARDDashboard dashboard = createProcessManagementDashboard(packageDefinition, contextKey);

		String widgetConfig = "{\n" + 
				"  \"processId\": \"TASKSREQ\"\n" + 
				"}";
		
		// The widget key becomes "QAWIDGETSDBINSTRUNNING", and its config limits it to the process
		// id TASKSREQ.
		dashboardSnippets.addWidget(5, 4, 4, 4, 2, dashboard, 
				externalKeyPrefix+"DBINSTRUNNING", "C365_SNIPPETDASHBOARDSDEFAULT", "RUNNING_PROCESSES", widgetConfig);
	}
	
	
	public void createWelcomeDashboard(PACKAGE_Base packageDefinition, String contextKey) {
		DASHBOARD_Snippets dashboard_Snippets = packageDefinition.getDashboard_Snippets();
		IDASHBOARDDashboard welcomeDashboard = dashboard_Snippets.createDashboard(0, false, 
				8, 80, "WELCOME_DEFAULT2", "Willkommen", "Welcome", "home", null, true, false);
		// The page-title widget gets a null config; the widgets after it all receive hand-written
		// strings.
		dashboard_Snippets.addWidget(0, 0, 8, 1, 0, welcomeDashboard, 
				"WELCOME", "STATIC_CONTENT_PAGETITLE_WELCOME", null);
		
		String config = "{\n" + 
				"  \"icon\": \"calendar\",\n" + 
				"  \"title\": \"Aktuelle Termine\",\n" + 
				"  \"widgetHideHeader\" : true\n" + 
				"}";
		dashboard_Snippets.addWidget(1, 0, 3, 10, 5, welcomeDashboard,
				"STAT_R3C1", "CALENDAR", config);

		config = "{\n" + 
				"  \"icon\": \"checkmark-circle-outline\",\n" + 
				"  \"title\": \"Aktuelle Aufgaben\",\n" + 
				"  \"widgetHideHeader\" : true,\n" + 
				"  \"disableDragDrop\" : true,\n" + 
				"  \"taskBoardLayout\" : \"LIST\",\n" + 
				"  \"tasksAssignedToMe\" : \"true\"\n" + 				
				" }";
		dashboard_Snippets.addWidget(5, 3, 2, 6, 6, welcomeDashboard,
				"STAT_R2C2", "MY_TASKS", config);		

		// All five series share one stack name, so their values pile up. In the first year the
		// tops reach 120, 340, 490, 810 and 1630. Only the last series shows labels at the top.
		// The jsonData block mixes single-quoted, double-quoted and unquoted keys. Its title
		// repeats the tasks widget's title.
		config = "{\n" + 
				"  \"icon\": \"checkmark-circle-outline\",\n" + 
				"  \"title\": \"Aktuelle Aufgaben\",\n" + 
						
				"  \"jsonData\" : {\n" + 
				"    'title': {\n" + 
				"        'text': 'Trend'\n" + 
				"    },\n" + 
				"    'tooltip': {\n" + 
				"        'trigger': 'axis',\n" + 
				"        'axisPointer': {\n" + 
				"            'type': 'cross',\n" + 
				"            'label': {\n" + 
				"                'backgroundColor': \"#6a7985\"\n" + 
				"            }\n" + 
				"        }\n" + 
				"    },\n" + 
				"    'legend': {\n" + 
				"        'data': ['Beratung', 'Umsetzung', 'Online', 'Marketing', 'Akquisition']\n" + 
				"    },\n" + 
				"    grid: {\n" + 
				"        left: \"3%\",\n" + 
				"        right: \"4%\",\n" + 
				"        bottom: \"3%\",\n" + 
				"        containLabel: true\n" + 
				"    },\n" + 
				"    xAxis: [\n" + 
				"        {\n" + 
				"            type: \"category\",\n" + 
				"            boundaryGap: false,\n" + 
				"            data: [\"2015\", \"2016\", \"2017\", \"2018\", \"2019\", \"2020\", \"2021\"]\n" + 
				"        }\n" + 
				"    ],\n" + 
				"    yAxis: [\n" + 
				"        {\n" + 
				"            type: \"value\"\n" + 
				"        }\n" + 
				"    ],\n" + 
				"    series: [\n" + 
				"        {\n" + 
				"            name: \"Beratung\",\n" + 
				"            type: \"line\",\n" + 
				"            stack: \"Cockpit365\",\n" + 
				"            areaStyle: {},\n" + 
				"            data: [120, 132, 101, 134, 90, 230, 210]\n" + 
				"        },\n" + 
				"        {\n" + 
				"            name: \"Umsetzung\",\n" + 
				"            type: \"line\",\n" + 
				"            stack: \"Cockpit365\",\n" + 
				"            areaStyle: {},\n" + 
				"            data: [220, 182, 191, 234, 290, 330, 310]\n" + 
				"        },\n" + 
				"        {\n" + 
				"            name: \"Online\",\n" + 
				"            type: \"line\",\n" + 
				"            stack: \"Cockpit365\",\n" + 
				"            areaStyle: {},\n" + 
				"            data: [150, 232, 201, 154, 190, 330, 410]\n" + 
				"        },\n" + 
				"        {\n" + 
				"            name: \"Marketing\",\n" + 
				"            type: \"line\",\n" + 
				"            stack: \"Cockpit365\",\n" + 
				"            areaStyle: {},\n" + 
				"            data: [320, 332, 301, 334, 390, 330, 320]\n" + 
				"        },\n" + 
				"        {\n" + 
				"            name: \"Akquisition\",\n" + 
				"            type: \"line\",\n" + 
				"            stack: \"Cockpit365\",\n" + 
				"            label: {\n" + 
				"                normal: {\n" + 
				"                    show: true,\n" + 
				"                    position: \"top\"\n" + 
				"                }\n" + 
				"            },\n" + 
				"            areaStyle: {},\n" + 
				"            data: [820, 932, 901, 934, 1290, 1330, 1320]\n" + 
				"        }\n" + 
				"    ]\n" + 
				"}\n" + 
				" }";
		// The chart widget sits at row 1, column 3, between the calendar at column 0 and the news
		// widget at column 5.
		dashboard_Snippets.addWidget(1, 3, 2, 4, 6, welcomeDashboard,
				"STAT_R3C2", "GENERIC_ECHART", config);		

		// This config is a template rather than plain JSON. The #set lines build a search
		// restricted to channel OWNNEWS. The unquoted $search.getAsJson($scrit) stands where a
		// JSON value is expected, so the text is only valid JSON after the template is rendered.
		config = "#set ($scrit = $search.newSearch()) \n" + 
				"#set ($tmp = $scrit.addAny('channel', 'OWNNEWS') )\n" + 
				"{\n" + 
				"  \"widgetHideHeader\" : false,\n" + 
				"  \"resultsLayout\": \"TIMELINE\",\n" + 
				"  \"resultsForQuery\" : \"$comm.channelEntries\",\n" + 
				"  \"resultsQueryParams\" : $search.getAsJson($scrit),\n" + 
				"  \"icon\": \"film\",\n" + 
				"  \"title\": \"Aktuelle News\"\n" + 
				"}";
		dashboard_Snippets.addWidget(1, 5, 4, 10, 6, welcomeDashboard,
				"STAT_R3C4", "RESULTS", config);		
	}

	public void createOrgChartDashboard(PACKAGE_Base packageDefinition, String contextKey) {
		DASHBOARD_Snippets dashboard_Snippets = packageDefinition.getDashboard_Snippets();
		IDASHBOARDDashboard orgChartDashboard = dashboard_Snippets.createDashboard(
				20, true, 8, 100, "ORGCHART", "Organigramm", "Org Chart", "people", null, true, false);
		// The keys are unquoted, and every flag is a quoted string "true" or "false" rather than a
		// JSON boolean.
		String eval = "{\n" + 
				" onlyMine : \"false\",\n" + 
				" hideFilter : \"false\",\n" + 
				" includeEmployees : \"true\",\n" + 
				" includeVacancies : \"true\",\n" + 
				" selectorganization : \"true\"\n" + 
				"}";
		// The widget key and dashboard key are both "ORGCHART". Unlike the other widgets here, it
		// is given 0 for the last two numeric arguments.
		dashboard_Snippets.addWidget(0, 0, 8, 0, 0, orgChartDashboard, 
				"ORGCHART", "ORG_CHART", eval);
	}
	
}
