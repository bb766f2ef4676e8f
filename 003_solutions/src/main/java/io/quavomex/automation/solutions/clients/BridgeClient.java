/*
 * Sets up a context named BRIDGE: main builds one client and calls prepare. prepare calls the
 * inherited five-argument prepare with the fixed profile "dev", then builds a welcome dashboard,
 * then a scorecard hierarchy with its goal and metrics. Every object goes out through
 * getClient().postForId. Each result is assigned to the inherited responseObject, so after prepare
 * only the last post's response is held there.
 */
package io.quavomex.automation.solutions.clients;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.IBSCDimension;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.IBSCManagementLevel;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.IBSCScorecard;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.DASHBOARDWidgetAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.IDASHBOARDWidgetAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.IKPIGoal;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype.KPIThresholdType;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.http.exception.ConfigMissingException;

public class BridgeClient extends PACKAGE_Base{
	/**
	 * Serves as the context key of the dashboard and widget assignment and as the stem of their
	 * identifiers; prepareBsc does not use it directly.
	 */
	private static final String contextKey = "BRIDGE";

	public static void main(String[] args) throws ConfigMissingException {
		
		BridgeClient current = new BridgeClient();
		
		current.prepare();
	}	
	
	public void prepare() throws ConfigMissingException
	{
		// The profile is fixed to "dev" here, while the other clients take it as a parameter; the
		// context key fills three of the five arguments.
		this.prepare(contextKey, "dev", contextKey, contextKey, "9548_1001");
		
		this.defaultWelcomeDashboard();
		this.prepareBsc();
	}

	public IDASHBOARDDashboard defaultWelcomeDashboard() {
		// With the current key this gives "BRIDGE_WELCOME", which is passed as both identifier
		// arguments of the dashboard.
		String dashboardIdentifier = contextKey+"_WELCOME";
		IDASHBOARDDashboard dashboard = new DASHBOARDDashboardImpl(
				contextKey, dashboardIdentifier,  dashboardIdentifier);
		dashboard.setSubjectMLString_de("Willkommen bei Sample Corp");
		dashboard.setSubjectMLString_en("Welcome to Sample Corp");
		dashboard.setObjicon("play");
		dashboard.setSortOrder(1);
		dashboard.setDisWelcomeDashboard(true);
		dashboard.setDisAlwaysAvailableInternal(true);
		// The dashboard is posted before the widget assignment that points back to it.
		responseObject = getClient().postForId(dashboard);
		
		// Appending "_WELCOME" again gives "BRIDGE_WELCOME_WELCOME", so the assignment's
		// identifier differs from the dashboard's.
		String widgetAssignmentIdentifier = dashboardIdentifier+"_WELCOME";
		IDASHBOARDWidgetAssignment widgetAssignment = new DASHBOARDWidgetAssignmentImpl(
				contextKey, widgetAssignmentIdentifier, widgetAssignmentIdentifier);
		// The reference is rebuilt from contextKey and dashboardIdentifier rather than from the
		// posted object, so it must stay in step with the identifier built above.
		widgetAssignment.setDbdashboardRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, contextKey, dashboardIdentifier));
		widgetAssignment.setDbwidgetRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, 
				"C365_SNIPPETDASHBOARDSDEFAULT", "STATIC_CONTENT_PAGETITLE"));
		widgetAssignment.setSortOrder(1);
		widgetAssignment.setDbcolspan(8);
		widgetAssignment.setDbrowspan(1);
		// The page title repeats the German subject by hand; changing one does not update the
		// other.
		widgetAssignment.setDbwidgetconfig("{\n" + 
				"  \"pagetitle\": \"Willkommen bei Sample Corp\"\n" + 
				"}");
		responseObject = getClient().postForId(widgetAssignment);

		// Returns the in-memory dashboard object, not the posting response.
		return dashboard;
	}
	
	public void prepareBsc() {
		// The business unit is only passed on to the scorecard below; its last two arguments are
		// null.
		IORGANIZATIONBusinessUnit orgAdmin = organization_Snippets.createBusinessUnit("ADMIN", "Administration", "Administration", null, null);

		// hierarchy
		IBSCManagementLevel bscManagementLevel = kpi_Snippets.createManagementLevel("MGMTOP", "Operatives Management", "Operational Management");
		IBSCDimension bscDimension = kpi_Snippets.createDimension("FINANCES", 1, "Finanzen", "Finances", "ffffff");
		IBSCScorecard bscScorecard = kpi_Snippets.createScorecard("QUAVOMEX", "Beispielfirma", "Example Company", orgAdmin, bscManagementLevel, bscDimension);
		IKPIGoal goal = kpi_Snippets.createGoal("GROWTH", "Wachstum", "Growth", bscDimension, bscScorecard);
		
		IKPIMetricDefinition metricDefinition = kpi_Snippets.createMetricDefinition("OPRESULTYEAR", "Betriebserfolg (Jahr)", "Operational result (Year)");
		// The NEGATIVE and NEUTRAL ranges share the bound -1, and NEUTRAL's upper bound 30000 is
		// the second value given to POSITIVE. All three thresholds take the metric definition as
		// an argument before it is posted at the next step.
		kpi_Snippets.createThreshold("NEGATIVE", "Negativ", "Negative", KPIThresholdType.BETWEENL1L2, -100000f, -1f, "DC143C", metricDefinition);
		kpi_Snippets.createThreshold("NEUTRAL", "Neutral", "Neutral", KPIThresholdType.BETWEENL1L2, -1f, 30000f, "00BFFF", metricDefinition);
		kpi_Snippets.createThreshold("POSITIVE", "Erfolgreich", "Success", KPIThresholdType.GTVAL2, 0f, 30000f, "228B22", metricDefinition);
		responseObject = getClient().postForId(metricDefinition);

		kpi_Snippets.addMetric(goal, metricDefinition, "BSASSETS", "Aktiva", "Assets");
		kpi_Snippets.addMetric(goal, metricDefinition, "BSLIABILITIES", "Passiva", "Liabilities");
		kpi_Snippets.addMetric(goal, metricDefinition, "BSOPRESULT", "Unternehmensergebnis", "Operating results");
		kpi_Snippets.addMetric(goal, metricDefinition, "BSCCASHFLOW", "Cashflow", "Cash flow");

		// The goal is posted last, after the metric definition and the four addMetric calls that
		// take it as an argument.
		responseObject = getClient().postForId(goal);
	}

}
