package io.quavomex.automation.solutions.clients;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import io.quavomex.automation.solutions.StandIn;
import io.quavomex.automation.solutions.demodata.VNEXT_Client;
import io.quavomex.communication.http.exception.ConfigMissingException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

public class ClientsTest {

	private static final String DASHBOARD = "module_1_1-dashboard-dashboard_dashboard";
	private static final String WIDGET_ASSIGNMENT = "module_1_1-dashboard-dashboard_widgetassignment";
	private static final String CONNECTION = "module_1_1-dataexchange-dtx_connectionsetup";
	private static final String ASSIGNMENT = "module_1_1-organization-organization_assignment";
	private static final String PERSON = "module_1_1-crm-crm_person";

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void bridgeCreatesTheWelcomeDashboardAndAGoalWithFourMetrics() throws Exception {
		BridgeClient.main(new String[0]);

		assertTrue(standIn.object(DASHBOARD, "BRIDGE", "BRIDGE_WELCOME").get("disWelcomeDashboard").getAsBoolean());
		JsonObject widget = standIn.object(WIDGET_ASSIGNMENT, "BRIDGE", "BRIDGE_WELCOME_WELCOME");
		assertEquals("BRIDGE_WELCOME", text(widget, "dbdashboardRef.recordId"));
		JsonObject goal = standIn.object("module_1_1-kpi-kpi_goal", "BRIDGE", "GROWTH");
		assertEquals(4, goal.getAsJsonArray("relatedMetricAssignments").size());
	}

	@Test
	public void dmConnectsJiraAndConfluenceAndUploadsTheDemoOrganisationsPortraits() throws Exception {
		DmClient.main(new String[0]);

		for (String tool : new String[] { "JIRA", "CONFLUENCE" }) {
			// Each tool's connection is found by its external id; get() throws
			// NoSuchElementException if the client created none, which fails the test.
			JsonObject connection = standIn.all(CONNECTION).stream()
					.filter(c -> tool.equals(text(c, "objexternalcontentproviderrecordid"))).findFirst().get();
			// setupConnection must be the only action recorded on the connection, not merely one
			// of them.
			assertEquals(Arrays.asList("setupConnection"), standIn.server.store().actions(text(connection, "cockpitId")));
			assertTrue(text(connection, "dxlocation").endsWith("/tools/" + tool + "/"));
		}
		// Exactly 46 persons are expected, and each one must carry a primaryImage.
		assertEquals(46, standIn.all(PERSON).size());
		assertTrue(standIn.all(PERSON).stream().allMatch(p -> p.has("primaryImage")));
		JsonObject head = standIn.object(ASSIGNMENT, "DM", "ABERGER");
		assertEquals("BU1", text(head, "businessUnitRef.recordId"));
		assertEquals("a.berger", text(head, "username"));
	}

	@Test
	public void webinarCreatesProcessMapsProcessesAndMetrics() throws Exception {
		WebinarClient.main(new String[0]);

		String context = "EVNTCONECTWEBINAR160620";
		standIn.object(DASHBOARD, context, "PROCESSMAP-GPS");
		standIn.object(WIDGET_ASSIGNMENT, context, "PROCESSMAP-ITIL_PROCESSMAP-ITIL");
		JsonObject process = standIn.object("module_1_1-process-process_processdescription", context, "URLAUBSANTRAG");
		// deployBpmn2Model must be the first action recorded on the description.
		assertEquals("deployBpmn2Model", standIn.server.store().actions(text(process, "cockpitId")).get(0));
		// The deployed model must name its candidate group as the context in lower case followed
		// by ::hr.
		assertTrue(text(process, "processmodel.bpmn_xml").contains("candidateGroups=\"evntconectwebinar160620::hr\""));
		JsonObject goal = standIn.object("module_1_1-kpi-kpi_goal", context, "GROWTH");
		assertEquals("GOP", text(goal.getAsJsonArray("relatedMetricAssignments").get(0).getAsJsonObject(), "recordId"));
		assertEquals(3, standIn.object("module_1_1-kpi-kpi_metricdefinition", context, "OPRESULTYEAR")
				.getAsJsonArray("thresholds").size());
	}

	@Test
	public void vnextCreatesApplicantsAndDashboards() throws Exception {
		VNEXT_Client.main(new String[0]);

		// Applicants are counted by their businessUnitRef, so exactly 15 assignments must point at
		// APPLICANTS.
		assertEquals(15, standIn.all(ASSIGNMENT).stream()
				.filter(a -> "APPLICANTS".equals(text(a, "businessUnitRef.recordId"))).count());
		for (String dashboard : new String[] { "ORGCHART", "APPLICANT", "HR", "INTERNAL_PROCESSES" }) {
			standIn.object(DASHBOARD, "VNEXT", dashboard);
		}
		standIn.object("module_1_1-forms-forms_formdefinition", "VNEXT", "ORGANIZATION_ASSIGNMENTFORM");
	}

	@Test
	public void c365pmDescribesEachModulePackageAndWritesItsSnippets() throws Exception {
		C365PMClient.main(new String[0]);

		File domain = new File(standIn.home, "cockpit365/c365-lic/activation/client_89010");
		String packages = new String(Files.readAllBytes(new File(domain, "packages.json").toPath()), StandardCharsets.UTF_8);
		for (String packageId : new String[] { "C365PMSEM", "C365PMSEM_M1", "C365PMSEM_M2", "C365PMSEM_M3",
				"C365PMSEM_M4_0", "C365PMSEM_M4_1", "C365PMSEM_M5" }) {
			// Matches the exact formatting, with one space after the colon, so a change in how
			// packages.json is pretty-printed breaks these checks.
			assertTrue(packageId, packages.contains("\"packageId\": \"" + packageId + "\""));
		}
		String[] moduleTwo = new File(domain, "snippets/C365PMSEM_M2").list();
		// File.list gives no defined order, so sorting makes moduleTwo[0] the lowest name; the
		// 0001_ prefix puts the process model first.
		Arrays.sort(moduleTwo);
		assertEquals("0001_module_1_1-process-process_processmodel_M1SIMPLESAMPLE.json", moduleTwo[0]);
		for (String task : new String[] { "M3-T1", "M3-T2" }) {
			standIn.object("module_1_1-task-task_task", "C365PMSEM_M3", task);
		}
		// Describing the packages must deploy nothing, unlike prepareSystem in the next test.
		assertTrue(standIn.server.store().deployments().isEmpty());
	}

	@Test
	public void c365pmLoadTestingDeploysPackagesAndCreatesTheMailImportJob() throws Exception {
		new C365PMClient().prepareSystem("AUTOMAMTIONC365PM010120", "dev", true);

		// The deployments are compared as an ordered list, so the two snippet bases must come
		// before the module package.
		assertEquals(Arrays.asList("C365_SNIPPETCOMMMSGBASE", "C365_SNIPPETDTXPROCBASE", "C365PMSEM_M4_0"),
				standIn.server.store().deployments());
		JsonObject job = standIn.object("module_1_1-dataexchange-dtx_job", "C365PMSEM", "MAILIMPORT");
		assertEquals("* * 7-18 * * *", text(job, "jobCron"));
		assertEquals("DEFAULTENGINEUSER", text(job, "jobAuthenticationRef.recordId"));
		assertEquals("false", text(job, "jobDisabled"));
	}

	@Test
	public void aConfigStillAtItsDefaultsStopsTheClientBeforeAnythingIsPosted() throws Exception {
		File config = new File(standIn.home, "cockpit365/config/BRIDGE_dev.properties");
		// Deleting the BRIDGE dev config lets the client write it again with its defaults. There
		// the colon of the placeholder url appears escaped as \: in the stored properties file.
		config.delete();
		try {
			BridgeClient.main(new String[0]);
		} catch (ConfigMissingException expected) {
			assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)
					.contains("BRIDGE.url=https\\://mycockpit.mydomain.com/"));
			// An empty dashboard list shows that the client stopped before posting anything.
			assertTrue(standIn.all(DASHBOARD).isEmpty());
			return;
		}
		// Reached only when main finishes without the exception; the passing path returns from
		// inside the catch.
		throw new AssertionError("ConfigMissingException expected");
	}
}
