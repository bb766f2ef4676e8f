/*
 * Builds a webinar context in a fixed order: the inherited prepare, connections to JIRA and
 * CONFLUENCE, two process-map dashboards, process and metric demo data, and finally the demo
 * organisation. The configured profile is passed both to the connections and to the demo-data
 * classes. The process metrics are passed the context key, not the profile.
 */
package io.quavomex.automation.solutions.clients;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.automation.solutions.demodata.ORGANIZATION_DemoData;
import io.quavomex.automation.solutions.demodata.VNEXT_PROCESS_DemoData;
import io.quavomex.communication.http.exception.ConfigMissingException;

public class WebinarClient extends PACKAGE_Base{
	private static final String contextKey = "EVNTCONECTWEBINAR160620";
	private static final String courseDomain = "88030_1001";
			
	public static void main(String[] args) throws ConfigMissingException {

		WebinarClient current = new WebinarClient();
		current.defaultWidgets("hub12");
	}	

	public void defaultWidgets(String configFileProfile) throws ConfigMissingException {
		this.prepare(contextKey, configFileProfile, contextKey, contextKey, courseDomain);

		// 1 jira
		dtx_Snippets.connectToTool(contextKey, configFileProfile, "JIRA", DTXType.JIRA, "JIRA");
		dtx_Snippets.connectToTool(contextKey, configFileProfile, "CONFLUENCE", DTXType.CONFLUENCE, "CONFLUENCE");

		createDashboards();
		
		//create processes
		VNEXT_PROCESS_DemoData processes = new VNEXT_PROCESS_DemoData();
		processes.create_vnext_processes(this, configFileProfile);
		processes.create_metrics(this, contextKey);
		
		ORGANIZATION_DemoData demoData = new ORGANIZATION_DemoData();
		demoData.createDemoOrg(this, configFileProfile);
	}

	public void createDashboards() {
		// The prefix is reused for the dashboard and its widget, so both share one key stem.
		String externalKeyPrefix = "PROCESSMAP-ITIL";

		IDASHBOARDDashboard dashboard = dashboard_Snippets.createDashboard(
				4, true, 2, 100, externalKeyPrefix, "ITIL Prozesslandkarte", "ITIL Process Map", "briefcase", null, true, false);

		// Only processId changes between the two maps; icon and title are deliberately empty
		// strings.
		String eval = "{\n" + 
				"  \"processId\": \"ITILMAP\",\n" + 
				"  \"icon\": \"\",\n" + 
				"  \"title\": \"\"\n" + 
				"}";

		dashboard_Snippets.addWidget(0, 0, 2, 1, 1, dashboard, 
				externalKeyPrefix, "PROCESS_VIEWER_WIDGET", eval);

		// Reassigning the prefix, the dashboard variable and eval gives a second dashboard built
		// by the same steps; only its first argument, names and processId differ.
		externalKeyPrefix = "PROCESSMAP-GPS";

		dashboard = dashboard_Snippets.createDashboard(
				5, true, 2, 100, externalKeyPrefix, "GPS Prozesslandkarte", "GPS Process Map", "briefcase", null, true, false);

		eval = "{\n" + 
				"  \"processId\": \"GPS_SWA_INDUSTRIE\",\n" + 
				"  \"icon\": \"\",\n" + 
				"  \"title\": \"\"\n" + 
				"}";

		dashboard_Snippets.addWidget(0, 0, 2, 1, 1, dashboard, 
				externalKeyPrefix, "PROCESS_VIEWER_WIDGET", eval);
	}
}
