/*
 * Checks that the reports and userxp snippets build form fields, custom fields, reports, services,
 * intents, user forms and step guides under the context "UX". prepare creates one form, ORDER,
 * that every test uses. The tests then look up the stored JSON through StandIn by conventional
 * record ids: field key plus "_FF" for form fields and plus "_CF" for custom fields, the form key
 * plus "Explain_CONT" for static content, and the report key plus "INTENT" or "INTENTSTEP".
 * Services, intents and user forms made for a form reuse the form's key, so they are looked up as
 * ORDER.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.FORMSFormDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition.FORMSFormFieldDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.IPROCESSProcessDescription;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.REPORTSServiceImpl;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport.IREPORTSSimpleReport;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport.REPORTSSimpleReportImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.BASECustomFieldImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form.USERXPFormImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.IUSERXPStepGuide;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.USERXPStepGuideImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguidestep.USERXPStepGuideStepImpl;
import io.quavomex.automation.solutions.StandIn;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class REPORTS_USERXP_SnippetsTest {

	/**
	 * A type key passed as the target of reports, intents and user forms.
	 */
	private static final String WORKITEM = "module_5_1-ccm-ccm_workitem";

	@Rule
	public StandIn standIn = new StandIn();

	private PACKAGE_Base pkg;
	private REPORTS_Snippets reports;
	private USERXP_Snippets userxp;
	/**
	 * Created anew in prepare for each test, so the field counts asserted below start from an
	 * empty form.
	 */
	private IFORMSFormDefinition form;

	@Before
	public void prepare() throws Exception {
		pkg = standIn.preparedPackage("UX");
		reports = pkg.reports_Snippets;
		userxp = pkg.userxp_Snippets;
		form = reports.createForm("ORDER", "Bestellung", "Eine Bestellung", "Order", "An order");
	}

	/**
	 * Form fields are stored under their key plus "_FF"; the matching custom fields use "_CF", as
	 * the direct lookups show.
	 */
	private JsonObject field(String key) {
		return standIn.object(FORMSFormFieldDefinitionImpl.class, "UX", key + "_FF");
	}

	@Test
	public void formFieldsGetTheirCustomFieldAllowedValuesAndControls() {
		// The final true marks the field as required and comes back as isRequired "true".
		reports.createFormFieldAndCustomField("NAME", "Name", "Name", BASECustomFieldType.STRING, form, true);
		// A map of allowed values turns the custom field into ENUMVALUE and writes one
		// $!dataResult.put line per entry, here 'A' to 'Alpha'.
		reports.createFormFieldAndCustomField("KIND", "Art", "Kind", BASECustomFieldType.STRING, form, false,
				ImmutableMap.of("A", "Alpha"));
		// For OBJECT fields, "Documents" gives the reference class CONTENT_Document, while
		// "images" is kept as the field control.
		reports.createFormFieldAndCustomField("DOCS", "Dokumente", "Documents", BASECustomFieldType.OBJECT, "Documents", form, false);
		reports.createFormFieldAndCustomField("PICS", "Bilder", "Images", BASECustomFieldType.OBJECT, "images", form, false);
		// This long overload is expected to give a list-typed custom field and a fieldLengthMax of
		// -1.
		reports.createFormFieldAndCustomField("TAGS", "Schlagworte", "Tags", BASECustomFieldType.STRING, form, false, false,
				null, true, null, null);

		assertEquals("true", text(field("NAME"), "isRequired"));
		assertEquals("NAME_CF", text(field("NAME"), "fieldCustomFieldRef.recordId"));
		assertEquals("ENUMVALUE", text(standIn.object(BASECustomFieldImpl.class, "UX", "KIND_CF"), "fieldType"));
		assertEquals("$!dataResult.put('A', 'Alpha')\n", text(field("KIND"), "fieldDataExpr"));
		assertEquals("CONTENT_Document", text(field("DOCS"), "fieldRefClass"));
		assertEquals("images", text(field("PICS"), "fieldControl"));
		assertEquals("-1", text(field("TAGS"), "fieldLengthMax"));
		assertEquals("true", text(standIn.object(BASECustomFieldImpl.class, "UX", "TAGS_CF"), "fieldListType"));
		// The five calls above give exactly five entries in the form's formFields.
		assertEquals(5, standIn.object(FORMSFormDefinitionImpl.class, "UX", "ORDER").getAsJsonArray("formFields").size());
	}

	@Test
	public void everyDefaultFieldIsCreated() {
		// Each enum constant's name is the failure message, so a null result names the default
		// field that was not created.
		for (REPORTS_DefaultFields defaultField : REPORTS_DefaultFields.values()) {
			assertNotNull(defaultField.name(), reports.createDefaultField(defaultField, form, true, true));
		}

		assertEquals("orgchart", text(field("ASSIGNEE_ASSIGNMENT"), "fieldControl"));
		assertEquals("-1", text(field("ASSIGNEE_BUSINESSUNIT"), "fieldLengthMax"));
		assertTrue(text(field("CONTEXTKEY"), "fieldDataExpr")
				.startsWith("#set ($result = $domain.search(\"module_1_1-dataexchange-dtx_contentprovidercontext\", \"\"))"));
		assertTrue(text(field("ENTITY"), "fieldDataExpr").contains("'module_5_1-ccm-ccm_requirement', 'Requirement'"));
		// One field per default constant is expected, which holds only because the form starts
		// empty in prepare.
		assertEquals(REPORTS_DefaultFields.values().length,
				standIn.object(FORMSFormDefinitionImpl.class, "UX", "ORDER").getAsJsonArray("formFields").size());
	}

	@Test
	public void staticContentIsBuiltFromTheFormsTexts() {
		// The content is built from the form's German title and description as an h2 heading
		// followed by a paragraph.
		reports.createStaticContentFromFormData(form);

		JsonObject content = standIn.object(FORMSFormFieldDefinitionImpl.class, "UX", "ORDERExplain_CONT");
		assertEquals("<h2>Bestellung</h2><p>Eine Bestellung</p>", text(content, "descriptionMLString_de"));
		assertEquals("staticcontent", text(content, "fieldControl"));
	}

	@Test
	public void aReportFromAResourceGetsADownloadIntent() {
		// The template is read from the /reports/list.vm resource into the report's eval; the
		// remaining arguments set file name, PDF format, target type and two flags.
		IREPORTSSimpleReport report = reports.createSimpleReport("LIST", "Liste", "List", "/reports/list.vm", "list.pdf",
				REPORTSOutputFormat.PDF, WORKITEM, true, false);
		// The intent and its step are keyed by the report key plus INTENT and INTENTSTEP, and a
		// service LIST is stored whose eval calls downloadRenderedReport for the report.
		userxp.createDownloadIntent(report, "sidebar");

		assertEquals("#foreach($item in $items)$item.subjectMLString_de#end\n",
				text(standIn.object(REPORTSSimpleReportImpl.class, "UX", "LIST"), "eval"));
		JsonObject intent = standIn.object(USERXPStepGuideImpl.class, "UX", "LISTINTENT");
		assertEquals("true", text(intent, "forInstances"));
		assertEquals(1, intent.getAsJsonArray("guidesteps").size());
		assertTrue(text(standIn.object(REPORTSServiceImpl.class, "UX", "LIST"), "eval").contains("'LIST', 'downloadRenderedReport'"));
		assertEquals("LIST", text(standIn.object(USERXPStepGuideStepImpl.class, "UX", "LISTINTENTSTEP"), "stepServiceReferenceStartRef.recordId"));
	}

	@Test
	public void intentsAndUserFormsOfferAServiceOrAForm() {
		// The service takes the form's key, so it is stored as ORDER and refers back to the form.
		IREPORTSService service = reports.createServiceForForm(form, "$data", REPORTSOutputFormat.JSON, true);
		// The precondition text "isAdmin" is wrapped into a Velocity #set of $isAuthenticated, as
		// the forPrecondition check shows.
		userxp.createIntent(form, "play", "style", "order", "isAdmin", WORKITEM, "sidebar", service, true);
		IREPORTSService notify = reports.createService("NOTIFY", "Melden", null, "Notify", null, "$data", null, null,
				REPORTSOutputFormat.JSON, false, null);
		// Intents built from a bare service get the step action type triggerIntent.
		userxp.createIntent(notify, WORKITEM, "objectlist", false, USERXPActionTarget.sidebar);
		// An intent with no service or form is stored with forInstances "false".
		userxp.createIntent("PLAIN", "Einfach", "Plain", "star", "sidebar");
		// Unlike the intent, the user form keeps the precondition text unchanged.
		userxp.createForm(form, "edit", null, "order", "#set ($ok = true) $ok", WORKITEM, "sidebar", true);

		assertEquals("ORDER", text(standIn.object(REPORTSServiceImpl.class, "UX", "ORDER"), "baseFormRef.recordId"));
		assertEquals("#set ($isAuthenticated = isAdmin) $!isAuthenticated",
				text(standIn.object(USERXPStepGuideImpl.class, "UX", "ORDER"), "forPrecondition"));
		assertEquals("ORDER", text(standIn.object(USERXPStepGuideStepImpl.class, "UX", "ORDER"), "stepServiceReferenceStartRef.recordId"));
		assertEquals("triggerIntent", text(standIn.object(USERXPStepGuideStepImpl.class, "UX", "NOTIFY"), "stepActionType"));
		assertEquals("false", text(standIn.object(USERXPStepGuideImpl.class, "UX", "PLAIN"), "forInstances"));
		JsonObject userForm = standIn.object(USERXPFormImpl.class, "UX", "ORDER");
		assertEquals("#set ($ok = true) $ok", text(userForm, "forPrecondition"));
		assertEquals("ORDER", text(userForm, "baseFormRef.recordId"));
	}

	@Test
	public void aStepGuideLeadsToADashboardAProcessAndAService() {
		IDASHBOARDDashboard dashboard = pkg.dashboard_Snippets.createDashboard(1, "HOME", "Start", "Home", "home");
		IPROCESSProcessDescription process = pkg.process_Snippets.createProcessDescription("URLAUBSANTRAG",
				"Urlaubsantrag", "Vacation request", "/processes/vnext/urlaubsantrag.bpmn20");
		IREPORTSService service = reports.createServiceForForm(form, "$data", REPORTSOutputFormat.JSON);

		IUSERXPStepGuide guide = userxp.createStepGuide("GUIDE", "Leitfaden", "Guide", "onboarding");
		// The 0 passed here is not what comes back as stepWeight; the test expects "50" for this
		// step.
		userxp.addStepOpenDashboard(guide, 0, "S1", "Start", "Start", dashboard, USERXPActionTarget.sidebar, USERXPActionType.openObject);
		userxp.addStepProcess(guide, "S2", "Urlaub", "Vacation", process);
		userxp.addStepService(guide, "S3", "Bestellen", "Order", service);

		// The three add calls append to the same guide, so it ends with three guidesteps.
		assertEquals(3, standIn.object(USERXPStepGuideImpl.class, "UX", "GUIDE").getAsJsonArray("guidesteps").size());
		JsonObject openDashboard = standIn.object(USERXPStepGuideStepImpl.class, "UX", "S1");
		assertEquals("50", text(openDashboard, "stepWeight"));
		assertEquals("HOME", text(openDashboard, "stepOpenDashboardRef.recordId"));
		assertEquals("URLAUBSANTRAG", text(standIn.object(USERXPStepGuideStepImpl.class, "UX", "S2"), "stepProcessReferenceStartRef.recordId"));
		assertEquals("ORDER", text(standIn.object(USERXPStepGuideStepImpl.class, "UX", "S3"), "stepServiceReferenceStartRef.recordId"));
	}
}
