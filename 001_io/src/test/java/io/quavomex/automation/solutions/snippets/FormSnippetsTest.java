package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.DASHBOARDDashboardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widget.DASHBOARDWidgetImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment.DASHBOARDWidgetAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldgroup.DTXSyncFieldGroupImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.FORMSFormDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.REPORTSServiceImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfield.BASECustomFieldImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.user.user_favorite.USERFavoriteImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form.USERXPFormImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.USERXPStepGuideImpl;
import io.quavomex.automation.solutions.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * One test per form snippet pack: it installs all the pack's forms and checks what the server holds.
 */
public class FormSnippetsTest {

	/**
	 * Gives each test its own server and temporary home, so every key checked through held was
	 * posted by that test alone.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Bound to context key F, which is the context code that every lookup in this class uses.
	 */
	private PACKAGE_Base pkg;

	@Before
	public void prepare() throws Exception {
		pkg = standIn.preparedPackage("F");
	}

	/** Each key is held as a form with its service. */
	private void formsWithServices(String... keys) {
		// Both lookups assert exactly one object, so a key that is posted twice or under another
		// context fails here.
		held(FORMSFormDefinitionImpl.class, keys);
		held(REPORTSServiceImpl.class, keys);
	}

	private void held(Class<?> domainClass, String... keys) {
		for (String key : keys) {
			// Checks only that the object exists. object fails the test unless exactly one record
			// has this key under F.
			standIn.object(domainClass, "F", key);
		}
	}

	/** The intent's precondition, which must not have been stored as its tags. */
	private String precondition(String key) {
		JsonObject intent = standIn.object(USERXPStepGuideImpl.class, "F", key);
		// text returns null for a path that is absent, so this passes only if no tags field was
		// written.
		assertNull(text(intent, "tags"));
		return text(intent, "forPrecondition");
	}

	@Test
	public void caseForms() {
		pkg.case_FormSnippets.createCustomerFastEntry("APP");
		pkg.case_FormSnippets.createOrderEntry();
		// This call posts a service and an intent under different keys, so the two are checked
		// separately below.
		pkg.case_FormSnippets.downloadRecordIntent();

		formsWithServices("CASE_ORDERFASTENTRY", "CASE_ORDERENTRY");
		held(REPORTSServiceImpl.class, "CASE_DOWNLOADPDFRECORD");
		held(USERXPStepGuideImpl.class, "DOWNLOADRECORDINTENT");
	}

	@Test
	public void ccmForms() {
		// The sync overview posts a dashboard and a processes widget assignment, whose record id
		// is the dashboard key followed by _PROCESSES.
		pkg.ccm_FormSnippets.createSyncOverviewDashboard();

		held(DASHBOARDDashboardImpl.class, "DEFAULT_SYNC_STATUS");
		held(DASHBOARDWidgetAssignmentImpl.class, "DEFAULT_SYNC_STATUS_PROCESSES");
	}

	@Test
	public void chatForms() {
		pkg.chat_FormSnippets.addCreateTaskIntentInMessage();

		formsWithServices("CHAT_CREATETASKFROMMESSAGE");
		held(USERXPStepGuideImpl.class, "CHAT_CREATETASKFROMMESSAGE");
	}

	@Test
	public void commForms() {
		COMM_FormSnippets comm = pkg.getComm_FormSnippets();
		comm.setTemplateAsDefault();
		comm.createNoteForObjectIntent();
		comm.sendPushNotification();
		comm.sendEMailMessageSnippet();
		comm.sendEMailMessageWithAttachmentSnippet();
		comm.sendEMailMessageWithTemplateSnippet();
		comm.createSendMessageSnippet();

		// There are seven keys, one for each call above, and each is held as both a form and a
		// service. Only the first three also post an intent.
		formsWithServices("COMM_SETASEMAILTEMPLATE", "COMM_CREATENOTEFOROBJECT", "COMM_SENDPUSHNOTIFICATION", "COMM_SENDEMAIL",
				"COMM_SENDEMAIL_WITH_ATTACHMENT", "COMM_SENDEMAIL_TEMPLATE", "COMM_SENDMESSAGE");
		held(USERXPStepGuideImpl.class, "COMM_SETASEMAILTEMPLATE", "COMM_CREATENOTEFOROBJECT", "COMM_SENDPUSHNOTIFICATION");
		// The push notification intent may only be offered when the object's organization has push
		// tokens.
		assertTrue(precondition("COMM_SENDPUSHNOTIFICATION").contains("$organization.hasPushTokens($params['objId'])"));
	}

	@Test
	public void contentForms() {
		pkg.content_FormSnippets.createBasicContentForm();

		formsWithServices("CONTENT_CREATECONTENT");
	}

	@Test
	public void dtxForms() throws Exception {
		DTX_FormSnippets dtx = pkg.getDtx_FormSnippets();
		dtx.createNewUserService();
		dtx.createSimpleTicketService();
		dtx.createSimpleTicketServiceForRTC();
		dtx.triggerJobService();
		dtx.triggerQueryService();
		dtx.runQueryIntent();
		dtx.runJobIntent();
		dtx.createStateTransitionService();
		dtx.pullandcheckstateService();

		// There are nine form-and-service keys for the nine calls. The two intent services also
		// post step guides, and the state transition also posts a sync field group.
		formsWithServices("CCM_NEWUSER", "CCM_CREATETICKET", "CCM_CREATETICKETFORTEAM", "CCM_RUNJOB", "CCM_RUNQUERY",
				"CCM_RUNQUERYINTENT", "CCM_RUNJOBINTENT", "CCM_TRANSITIONSTATE", "PULL_AND_VERIFY_STATUS");
		held(USERXPStepGuideImpl.class, "CCM_RUNQUERYINTENT", "CCM_RUNJOBINTENT");
		held(DTXSyncFieldGroupImpl.class, "CCM_TRANSITIONSTATE");
		// The tags are comma-joined integration names. The new-user service carries a single one,
		// and the ticket and run-job services carry lists.
		assertEquals("integrations:redmine", text(standIn.object(REPORTSServiceImpl.class, "F", "CCM_NEWUSER"), "tags_de"));
		String ticketTags = text(standIn.object(REPORTSServiceImpl.class, "F", "CCM_CREATETICKET"), "tags_en");
		assertTrue(ticketTags, ticketTags.startsWith("integrations:atlassian-jira, ")
				&& ticketTags.endsWith(", integrations:servicenow,integrations:ibm-jazz-dng"));
		String allTags = text(standIn.object(REPORTSServiceImpl.class, "F", "CCM_RUNJOB"), "tags_de");
		assertTrue(allTags, allTags.contains("integrations:slack") && allTags.contains("integrations:microsoft-azure-devops"));
	}

	@Test
	public void dtxSetupForms() {
		DTX_SetupFormSnippts setup = pkg.dtx_SetupFormSnippets;
		setup.prepareApp();
		setup.updateToolConfiguration();
		// The connect service key is CCMSETUP_CONNECT_ followed by the enum name of the tool type.
		setup.connectToTool(DTXType.JIRA, "Jira");
		setup.createBasicRelationship();
		setup.createTransferProfileEntry();
		setup.createQuery();

		formsWithServices("CCMSETUP_PREPAREAPP", "CCMSETUP_UPDATETOOLCONFIG", "CCMSETUP_CONNECT_JIRA",
				"CCMSETUP_BASICRELATIONSHIP01", "CCMSETUP_TRANSFERPROFILEENTRY01", "CCMSETUP_QUERY01");
		held(USERXPStepGuideImpl.class, "CCMSETUP_UPDATETOOLCONFIG");
		// The basic relationship script names the new template after the type variable it is
		// given.
		assertTrue(text(standIn.object(REPORTSServiceImpl.class, "F", "CCMSETUP_BASICRELATIONSHIP01"), "eval")
				.contains("$template.setSubjectMLString_en(\"$tool2createNewType Template\")"));
		// The transfer profile entry setup posts a string custom field for each of the two tool
		// slots, with the slot name in its key.
		for (String tool : new String[] { "TOOL1", "TOOL2" }) {
			assertEquals("STRING", text(standIn.object(BASECustomFieldImpl.class, "F",
					"CCMSETUP_TRANSFERPROFILEDEFAULTFIELD" + tool + "CFNAME_CF"), "fieldType"));
		}
	}

	@Test
	public void ficoForms() {
		pkg.fico_FormSnippets.createCostUnit();
		pkg.fico_FormSnippets.createCostType();

		formsWithServices("FICO_COSTUNIT", "FICO_COSTTYPE");
	}

	@Test
	public void kpiForms() {
		pkg.kpi_FormSnippets.bscGoalWidget("F");

		held(FORMSFormDefinitionImpl.class, "DASHBOARD_BSC_GOAL");
		JsonObject widget = standIn.object(DASHBOARDWidgetImpl.class, "F", "BSC_GOAL");
		// The goal widget renders as a data table. Its script marks a metric with the success
		// style when the calculated value reaches the planned one.
		assertEquals("DATA_TABLE", text(widget, "dwidgetcontrol"));
		assertTrue(text(widget, "eval").contains("#if( $metric.calculatedValue >= $metric.plannedValue )\\\"style\\\": \\\"success\\\""));
	}

	@Test
	public void organizationForms() {
		ORGANIZATION_FormSnippets organization = pkg.organization_FormSnippets;
		organization.createAssignmentForm();
		organization.inviteUserFormIntent();
		organization.removeRoleFormIntent();
		organization.sendChatMessageToAssignment();
		organization.createNewDeputIntent();
		organization.createDeputyService();
		organization.createBusinessUnitIntent();
		organization.moveToBusinessUnit();
		organization.moveToBusinessUnitIntent();
		organization.createResetPasswordIntent();
		organization.returnHeadOfAssignment();
		organization.sendEMailMessageSnippet();

		// There are twelve calls and twelve form-and-service keys. Keys do not always follow
		// method names, for example returnHeadOfAssignment posts ORGANIZATION_GETAPPROVER.
		formsWithServices("ORGANIZATION_ASSIGNMENTFORM", "ORGANIZATION_INVITEUSER", "ORGANIZATION_REMOVEROLE", "ORGANIZATION_CHATMESSAGETOASSIGNMENT",
				"ORGANIZATION_NEWDEPUTYFORASSIGNMENT", "ORGANIZATION_DEPUTYFORM", "ORGANIZATION_BUSINESSUNITFORM",
				"ORGANIZATION_MOVETOBUFORM", "ORGANIZATION_MOVETOBUFORM_INTENT", "ORGANIZATION_PASSWORDRESET",
				"ORGANIZATION_GETAPPROVER", "ORGANIZATION_SENDTOASSIGNMENTS");
		held(USERXPStepGuideImpl.class, "ORGANIZATION_INVITEUSER", "ORGANIZATION_BUSINESSUNITFORM",
				"ORGANIZATION_MOVETOBUFORM_INTENT", "ORGANIZATION_PASSWORDRESET");
		// formFields is compared as raw JSON text, so the check matches the quoted field names.
		String assignmentFields = standIn.object(FORMSFormDefinitionImpl.class, "F", "ORGANIZATION_ASSIGNMENTFORM")
				.get("formFields").toString();
		assertTrue(assignmentFields, assignmentFields.contains("\"PARENTBUNAME_FF\"") && assignmentFields.contains("\"BUNAME_FF\""));
		assertTrue(precondition("ORGANIZATION_MOVETOBUFORM_INTENT").contains("$user.hasAnyRole("));
		// The password reset intent requires the object to be a user and the current user to hold
		// one of the listed roles.
		assertTrue(precondition("ORGANIZATION_PASSWORDRESET").contains("'isUser') && $user.hasAnyRole("));
	}

	@Test
	public void scheduleForms() {
		// This call on schedule_Snippets still produces a form, a service and an intent.
		pkg.schedule_Snippets.createEventBlock();

		formsWithServices("SCHEDULE_CREATEEVENT");
		held(USERXPStepGuideImpl.class, "SCHEDULE_CREATEEVENT");
	}

	@Test
	public void taskForms() {
		TASK_FormSnippets task = pkg.task_FormSnippets;
		task.taskFormSidebarForm();
		task.createNewTaskFavoriteIntent();
		task.claimTaskIntent();
		task.setInProgress();
		task.setCompleted();
		task.planTaskProgress();

		// The sidebar form is held both as a form definition and as a user experience form under
		// the same key, but it has no service.
		held(FORMSFormDefinitionImpl.class, "TASK_FORM_SIDEBAR");
		held(USERXPFormImpl.class, "TASK_FORM_SIDEBAR");
		formsWithServices("TASK_CLAIM", "TASK_STARTWORKING", "TASK_COMPLETED", "TASK_PLANPROGRESS");
		held(USERXPStepGuideImpl.class, "TASK_CLAIM", "TASK_STARTWORKING", "TASK_COMPLETED", "TASK_PLANPROGRESS");
		// The progress planning script reads both planned duration and planned progress from the
		// submitted data.
		String plan = text(standIn.object(REPORTSServiceImpl.class, "F", "TASK_PLANPROGRESS"), "eval");
		assertTrue(plan, plan.contains("$!data['taskProgressPlannedDuration']") && plan.contains("$!data['taskProgressPlannedProgress']"));
		// The favorite for creating a task points at the task entity's endpoint name.
		assertEquals("module_1_1-task-task_task",
				text(standIn.object(USERFavoriteImpl.class, "F", "TASK_CREATENEW_FAVORITE"), "stepForEntity"));
	}

	@Test
	public void testingForms() {
		pkg.testing_FormSnippets.executeTestCaseIntent();
		pkg.testing_FormSnippets.defaultDashboardEntity();

		formsWithServices("TESTING_EXECUTETESTCASE", "TESTRESULT_CREATE_TICKET");
		held(USERXPStepGuideImpl.class, "TESTING_EXECUTETESTCASE", "TESTRESULT_CREATE_TICKET");
		held(DASHBOARDDashboardImpl.class, "DEFAULT_DASHBOARD_TESTRESULT");
		// This counts every widget assignment in the store, not single keys. The test result
		// dashboard accounts for five in total.
		assertEquals(5, standIn.all(DASHBOARDWidgetAssignmentImpl.class).size());
	}

	@Test
	public void workerForms() {
		pkg.worker_FormSnippets.runJobForm();

		// runJobForm posts WORKER_RUNJOB as both a form and a service.
		formsWithServices("WORKER_RUNJOB");
	}
}
