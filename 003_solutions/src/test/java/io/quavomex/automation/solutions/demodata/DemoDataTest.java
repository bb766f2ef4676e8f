package io.quavomex.automation.solutions.demodata;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.BSCScorecardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.businesscase.case_businesscasetype.CASEBusinessCaseTypeImpl;
import io.quavomex.adapter.facade.domain.module_1_1.businesscasefastentry.case_businesscasefastentry.CASEBusinessCaseFastEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.DASHBOARDWidgetAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentry.KPICalculationResultEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.KPIGoalImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment.KPIMetricAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.PROCESSProcessDescriptionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.project.project_project.PROJECTProjectImpl;
import io.quavomex.adapter.facade.domain.module_1_1.project.project_workpackage.PROJECTWorkPackageImpl;
import io.quavomex.automation.solutions.StandIn;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class DemoDataTest {

	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Set again by prepare before each test and used only within that test.
	 */
	private PACKAGE_Base pkg;

	@Before
	public void prepare() throws Exception {
		pkg = standIn.preparedPackage("DEMO");
	}

	private JsonObject fastEntry(String key) {
		return standIn.object(CASEBusinessCaseFastEntryImpl.class, "DEMO", key);
	}

	@Test
	public void customerCasesGetAFastEntryPerRandomUser() throws Exception {
		new CASE_DemoData().createCustomerCases(pkg, "DEMO");

		standIn.object(CASEBusinessCaseTypeImpl.class, "DEMO", "CONSULT");
		// Six fast entries are expected, among them RND_001 to RND_003, RND_005 and RND_006, each
		// pointing at the CONSULT case type.
		assertEquals(6, standIn.all(CASEBusinessCaseFastEntryImpl.class).size());
		JsonObject first = fastEntry("RND_001");
		assertEquals("MALE", text(first, "gender"));
		assertEquals("Jonas", text(first, "firstname"));
		assertEquals("München", text(first, "addr1_city"));
		assertEquals("CONSULT", text(first, "casetypeRef.recordId"));
		assertEquals("FEMALE", text(fastEntry("RND_002"), "gender"));
		assertEquals("50667", text(fastEntry("RND_003"), "addr1_postcode"));
		// Entries 5 and 6 must carry no gender field at all, not even an empty one, which is why
		// has() is checked here instead of text().
		assertFalse(fastEntry("RND_005").has("gender"));
		assertFalse(fastEntry("RND_006").has("gender"));
	}

	@Test
	public void kpisGetAHundredDaysOfValuesAndMonthlyPlans() throws Exception {
		new KPI_DemoData().createKPIs(pkg, "DEMO");

		// The SALES scorecard holds four dimensions and the SALES goal holds two metric
		// assignments, out of ten assignments in total.
		assertEquals(4, standIn.object(BSCScorecardImpl.class, "DEMO", "SALES").getAsJsonArray("dimensions").size());
		assertEquals(2, standIn.object(KPIGoalImpl.class, "DEMO", "SALES").getAsJsonArray("relatedMetricAssignments").size());
		assertEquals(10, standIn.all(KPIMetricAssignmentImpl.class).size());
		List<JsonObject> values = standIn.all(KPICalculationResultEntryImpl.class);
		// Exactly 100 result entries must reference the PROCESS_ERRORS assignment.
		assertEquals(100, values.stream().filter(v -> "PROCESS_ERRORS".equals(text(v, "metricAssignmentRef.recordId"))).count());
		List<JsonObject> plans = values.stream().filter(v -> "PLANNED".equals(text(v, "entrytype"))).collect(Collectors.toList());
		// Only a lower bound of nine planned entries is required. Each one's external id must end
		// in a day from 28 to 31, a dash, a two-digit month, a dash and a four-digit year, so
		// every plan is keyed by a late day of a month.
		assertTrue(plans.size() >= 9);
		assertTrue(plans.stream().allMatch(p -> text(p, "objexternalcontentproviderrecordid").matches(".*_(28|29|30|31)-\\d\\d-\\d{4}")));
	}

	@Test
	public void aProjectBelongsToItsCustomerAndHoldsTwoWorkPackages() throws Exception {
		new PROJECT_DemoData().createProject(pkg, "DEMO");

		JsonObject project = standIn.object(PROJECTProjectImpl.class, "DEMO", "C365PROJECT");
		assertEquals("QUAVOMEX", text(project, "projectcustomer.objexternalcontentproviderrecordid"));
		// Only the start of the value is compared, so any time or zone part after the date still
		// passes.
		assertTrue(text(project, "startdate").startsWith("2010-01-01"));
		for (String workPackage : new String[] { "WPDSL", "WPCORE" }) {
			assertEquals("C365PROJECT", text(standIn.object(PROJECTWorkPackageImpl.class, "DEMO", workPackage),
					"project.objexternalcontentproviderrecordid"));
		}
	}

	@Test
	public void processesHangAtTheirLevelsAndBelongToSales() {
		PROCESS_DemoData processes = new PROCESS_DemoData();
		processes.create_processes(pkg, "DEMO");
		processes.create_qa_processes(pkg, "DEMO");

		JsonObject map = standIn.object(PROCESSProcessDescriptionImpl.class, "DEMO", "PROCESSMAP");
		// The map sits at level MAP and belongs to SALES through its secondary owner unit, while
		// each QA description below sits at TECHNICAL.
		assertEquals("MAP", text(map, "processlevel.objexternalcontentproviderrecordid"));
		assertEquals("SALES", text(map, "secownerbusinessunit.objexternalcontentproviderrecordid"));
		for (String qa : new String[] { "TASKSREQ", "ASSIGNEEUSAGE", "CONTROLS", "CONTROLS_NOT_REQUIRED", "PROCHIDDFLD",
				"TASK_ELEMENT_DOCUMENTATION", "IMAGE-OPTIONAL", "IMAGES-OPTIONAL", "IMAGE-REQUIRED", "IMAGES-REQUIRED" }) {
			JsonObject description = standIn.object(PROCESSProcessDescriptionImpl.class, "DEMO", qa);
			assertEquals("TECHNICAL", text(description, "processlevel.objexternalcontentproviderrecordid"));
			// Each QA model's BPMN must contain its own key as an id attribute, and
			// deployBpmn2Model must be the first action recorded on the description.
			assertTrue(qa, text(description, "processmodel.bpmn_xml").contains("id=\"" + qa + "\""));
			assertEquals("deployBpmn2Model", standIn.server.store().actions(text(description, "cockpitId")).get(0));
		}
	}

	@Test
	public void theDemoDashboardsHoldTheirWidgets() throws Exception {
		// All three dashboards are built into one package. Each is then checked through a widget
		// assignment whose key is the dashboard id, an underscore and a suffix.
		DASHBOARD_DemoData dashboards = new DASHBOARD_DemoData();
		dashboards.createQADemoDAtaDashboard(pkg, "DEMO");
		dashboards.createWelcomeDashboard(pkg, "DEMO");
		dashboards.createOrgChartDashboard(pkg, "DEMO");

		standIn.object(DASHBOARDDashboardImpl.class, "DEMO", "PROCESSOWNERDB");
		// The widget config only has to name TASKSREQ as text; this test creates no process with
		// that key.
		assertTrue(text(standIn.object(DASHBOARDWidgetAssignmentImpl.class, "DEMO", "PROCESSOWNERDB_QAWIDGETSDBINSTRUNNING"),
				"dbwidgetconfig").contains("TASKSREQ"));
		// These assignments are checked by the widget type their dbwidgetRef points at.
		assertEquals("PROCESS_PYRAMID", text(standIn.object(DASHBOARDWidgetAssignmentImpl.class, "DEMO",
				"PROCESSOWNERDB_PROCESSOWNERDBPYRAMID"), "dbwidgetRef.recordId"));
		assertEquals("GENERIC_ECHART", text(standIn.object(DASHBOARDWidgetAssignmentImpl.class, "DEMO",
				"WELCOME_DEFAULT2_STAT_R3C2"), "dbwidgetRef.recordId"));
		assertEquals("ORG_CHART", text(standIn.object(DASHBOARDWidgetAssignmentImpl.class, "DEMO", "ORGCHART_ORGCHART"),
				"dbwidgetRef.recordId"));
	}
}
