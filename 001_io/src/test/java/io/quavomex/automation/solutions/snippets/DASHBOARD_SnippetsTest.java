/*
 * Covers the dashboard snippets. It checks the type and layout fields set by each creation
 * overload, and the widget assignments added for titles, lists, results, previews, process
 * viewers, tabs and the org chart. A HOME dashboard is created before each test. Widget
 * assignments are looked up under DASH by a record id made of the dashboard key, an underscore and
 * the widget key, for example HOME_LIST.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.DASHBOARDWidgetAssignmentImpl;
import io.quavomex.automation.solutions.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class DASHBOARD_SnippetsTest {

	/**
	 * Endpoint name of the work item entity, which the entity dashboard stores in dforEntities.
	 */
	private static final String WORKITEM = "module_5_1-ccm-ccm_workitem";

	@Rule
	public StandIn standIn = new StandIn();

	private DASHBOARD_Snippets dashboards;
	/**
	 * Created again before each test, because the rule gives every test a new, empty server.
	 */
	private IDASHBOARDDashboard home;

	@Before
	public void prepare() throws Exception {
		dashboards = standIn.preparedPackage("DASH").dashboard_Snippets;
		home = dashboards.createDashboard(1, "HOME", "Start", "Home", "home");
	}

	/**
	 * Fails the test unless exactly one dashboard with this key exists under DASH.
	 */
	private JsonObject dashboard(String key) {
		return standIn.object(DASHBOARDDashboardImpl.class, "DASH", key);
	}

	/**
	 * Takes the full record id, for example "HOME_TITLE", and asserts that exactly one assignment
	 * has it.
	 */
	private JsonObject widget(String key) {
		return standIn.object(DASHBOARDWidgetAssignmentImpl.class, "DASH", key);
	}

	@Test
	public void eachKindOfDashboardGetsItsTypeAndLayout() {
		dashboards.createAdminDashboard(2, "ADMIN", "Verwaltung", "Administration", "cog");
		dashboards.createSidebarDashboard("SIDE", "Seite", "Side", "menu", true, false);
		dashboards.createIncludeDashboard(3, "INCLUDE", "Teil", "Part", "puzzle", true, true, false);
		dashboards.createEntityDashboard(4, "ENTITY", "Element", "Item", "file", WORKITEM);
		// The entity argument is only a space, so this dashboard stays DEFAULT instead of becoming
		// INSTANCE.
		dashboards.createEntityDashboard(5, true, "NOENTITY", "Ohne", "None", "file", " ");
		dashboards.createDashboardFullHeight(6, 4, "FULL", "Voll", "Full", "expand", null, true, false);

		assertEquals("DEFAULT", text(dashboard("HOME"), "dtype"));
		// HOME comes from the plain createDashboard in prepare and gets 8 columns. The sidebar
		// overload leaves dnumColumns unset, so text returns null.
		assertEquals("8", text(dashboard("HOME"), "dnumColumns"));
		assertEquals("ADMIN", text(dashboard("ADMIN"), "dtype"));
		assertEquals("SIDEBAR", text(dashboard("SIDE"), "dtype"));
		assertNull(text(dashboard("SIDE"), "dnumColumns"));
		// Include dashboards are stored with the SIDEBAR type too. Their first number, 3 here,
		// becomes sortOrder.
		assertEquals("SIDEBAR", text(dashboard("INCLUDE"), "dtype"));
		assertEquals("true", text(dashboard("INCLUDE"), "dgrabFullHeight"));
		assertEquals("3", text(dashboard("INCLUDE"), "sortOrder"));
		assertEquals("INSTANCE", text(dashboard("ENTITY"), "dtype"));
		assertEquals(WORKITEM, text(dashboard("ENTITY"), "dforEntities"));
		assertEquals("DEFAULT", text(dashboard("NOENTITY"), "dtype"));
		// The full-height overload stores a row height of 100 together with dgrabFullHeight true.
		assertEquals("100", text(dashboard("FULL"), "drowHeight"));
		assertEquals("true", text(dashboard("FULL"), "dgrabFullHeight"));
	}

	@Test
	public void titlesTakeTheDashboardsNamesOrTheirOwn() {
		// The title takes its English text from the dashboard's own name, Home. With this flag set
		// to true, the body background is transparent.
		dashboards.addTitle(home, true);
		assertTrue(text(widget("HOME_TITLE"), "dbwidgetconfig").contains("\"widgetBodyBgColor\" : \"transparent\""));
		assertTrue(text(widget("HOME_TITLE"), "dbwidgetconfig").contains("\"pagetitleEN\": \"Home\""));

		// This overload gives its own key, names and position, so the record is HOME_SUB with row
		// 2 and sort order 3.
		dashboards.addTitle(2, 3, home, "SUB", "Unten", "Below", false);
		assertEquals("2", text(widget("HOME_SUB"), "dbrowno"));
		assertEquals("3", text(widget("HOME_SUB"), "sortOrder"));

		// addWelcomeUser writes to the same record id, HOME_TITLE. Because object still finds
		// exactly one record, the title's widget reference is replaced by the welcome page title
		// from the default snippet context rather than duplicated.
		dashboards.addWelcomeUser(home);
		assertEquals("STATIC_CONTENT_PAGETITLE_WELCOME", text(widget("HOME_TITLE"), "dbwidgetRef.recordId"));
		assertEquals("C365_SNIPPETDASHBOARDSDEFAULT", text(widget("HOME_TITLE"), "dbwidgetRef.contextCode"));
	}

	@Test
	public void listResultsAndPreviewWidgetsShowTheirEntity() {
		// The string after the dashboard becomes the widget's title in its JSON config.
		dashboards.addObjectListWidget(1, 0, 2, "LIST", home, "Elemente", WORKITEM);
		dashboards.addObjectListWidget("LISTEXPR", home, WORKITEM, 1, 4, 4, 6, 3, true);
		dashboards.addResultsWidgetForEntity("RES", home, WORKITEM, 2, 0, 4, 4, 4, true);
		dashboards.addResultsWidgetForEntity("PLAIN", home, WORKITEM, 2, 4, 4, 4, 5, false);
		dashboards.addObjectPreviewWidgetForEntity("PREVIEW", home, WORKITEM, 3, 0, 4, 4, 6, true);
		dashboards.addProcessPreviewWidget(3, 4, 4, 4, 7, home, "URLAUBSANTRAG", "PROCESS");

		assertEquals("OBJECT_LIST", text(widget("HOME_LIST"), "dbwidgetRef.recordId"));
		assertEquals("6", text(widget("HOME_LIST"), "dbrowspan"));
		assertTrue(text(widget("HOME_LIST"), "dbwidgetconfig").contains("\"title\": \"Elemente\""));
		assertTrue(text(widget("HOME_LISTEXPR"), "dbwidgetconfig").contains("\"renderIntents\": \"true\""));
		// With intents on, the results widget embeds a create intent named after the widget key,
		// escaped inside the config string. With intents off, the list stays empty.
		assertTrue(text(widget("HOME_RES"), "dbwidgetconfig").contains("\\\"createRES\\\""));
		assertTrue(text(widget("HOME_PLAIN"), "dbwidgetconfig").contains("intents : []"));
		assertTrue(text(widget("HOME_PREVIEW"), "dbwidgetconfig").contains("widgetBodyBgColor : \"transparent\""));
		// The process preview references the process viewer widget and carries the process key in
		// its config.
		assertEquals("PROCESS_VIEWER_WIDGET", text(widget("HOME_PROCESS"), "dbwidgetRef.recordId"));
		assertTrue(text(widget("HOME_PROCESS"), "dbwidgetconfig").contains("\"processId\": \"URLAUBSANTRAG\""));
	}

	@Test
	public void dashboardTabsFillTheRestOfTheRow() {
		IDASHBOARDDashboard first = dashboards.createIncludeDashboard(1, "TAB1", "Eins", "One", "one", true, false);
		IDASHBOARDDashboard second = dashboards.createIncludeDashboard(2, "TAB2", "Zwei", "Two", "two", true, false);

		// The tabs go into the dashboard's content record, HOME_HOME_CONTENT. For these row and
		// sort arguments the test expects colspan 6 and sort order 4.
		dashboards.addDashboardTabsWidget(1, 2, home, first, second);

		JsonObject tabs = widget("HOME_HOME_CONTENT");
		assertEquals("6", text(tabs, "dbcolspan"));
		assertEquals("4", text(tabs, "sortOrder"));
		// Each tab refers to its dashboard as the context code and key joined by "::", followed by
		// the dashboard's German name.
		assertTrue(text(tabs, "dbwidgetconfig").contains("DASH::TAB1\\\", \\\"name\\\":\\\"Eins"));
		assertTrue(text(tabs, "dbwidgetconfig").contains("DASH::TAB2"));
	}

	@Test
	public void theOrgChartDashboardHoldsTheOrgChartWidget() {
		// One call creates both the ORGCHART dashboard and its ORG_CHART widget assignment. The
		// argument 5 becomes the widget's sortOrder.
		dashboards.createOrgChartDashboard(5);

		assertEquals("100", text(dashboard("ORGCHART"), "drowHeight"));
		assertEquals("ORG_CHART", text(widget("ORGCHART_ORGCHART"), "dbwidgetRef.recordId"));
		assertEquals("5", text(widget("ORGCHART_ORGCHART"), "sortOrder"));
	}
}
