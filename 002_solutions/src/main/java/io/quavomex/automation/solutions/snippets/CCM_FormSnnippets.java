/*
 * Creates a sync status dashboard in the cockpit and places one process-list widget on it. The
 * dashboard is posted first, then a widget assignment that refers to it by context key and
 * identifier. Each post response is stored in responseObject, overwriting the previous one, and is
 * not read.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.DASHBOARDWidgetAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.IDASHBOARDWidgetAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class CCM_FormSnnippets {

	private CockpitHttpClient client;

	private String contextKey;

	private CockpitHttpResponse<IBASEObject> responseObject;

	private REPORTS_Snippets reports_Snippets;

	public CCM_FormSnnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;

		this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
	}

	/**
	 * Sync status dashboard
	 */
	public IDASHBOARDDashboard createSyncOverviewDashboard() {
		// DASHBOARD
		String dashboardIdentifier = "DEFAULT_SYNC_STATUS";
		IDASHBOARDDashboard dashboard = new DASHBOARDDashboardImpl(this.contextKey, dashboardIdentifier,
				dashboardIdentifier);
		dashboard.setSubjectMLString_de("Sync Status");
		dashboard.setSubjectMLString_en("Sync Overview");
		responseObject = this.client.postForId(dashboard);

		// WIDGET ASSIGNMENT
		String widgetAssignmentIdentifier = dashboardIdentifier + "_PROCESSES";
		// The assignment identifier is the dashboard identifier plus "_PROCESSES", giving
		// DEFAULT_SYNC_STATUS_PROCESSES.
		IDASHBOARDWidgetAssignment widgetAssignment = new DASHBOARDWidgetAssignmentImpl(this.contextKey,
				widgetAssignmentIdentifier, widgetAssignmentIdentifier);
		widgetAssignment.setDbdashboardRef(
				new ObjectRef(ObjectRefAction.SETBYCONTEXT, this.contextKey, dashboardIdentifier));
		// The widget is referenced in a different context from this instance's,
		// C365_SNIPPETDASHBOARDSDEFAULT, by its identifier PROCESS_LIST.
		widgetAssignment.setDbwidgetRef(
				new ObjectRef(ObjectRefAction.SETBYCONTEXT, "C365_SNIPPETDASHBOARDSDEFAULT", "PROCESS_LIST"));
		// First in sort order, spanning 3 columns and 6 rows.
		widgetAssignment.setSortOrder(1);
		widgetAssignment.setDbcolspan(3);
		widgetAssignment.setDbrowspan(6);
		responseObject = this.client.postForId(widgetAssignment);

		// Returns the locally built dashboard object, not the post response.
		return dashboard;
	}

}
