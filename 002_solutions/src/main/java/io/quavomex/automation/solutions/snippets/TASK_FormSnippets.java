/*
 * Creates task-related forms, template services, intents and a favorite on the cockpit backend,
 * all through one CockpitHttpClient and context key. Four methods follow the same sequence:
 * REPORTS_Snippets creates a form and its header or fields, a template string calls the $task or
 * $taskprogress helpers with the selected object's objId, the template is wrapped in a JSON
 * service, and USERXP_Snippets registers an intent that offers the form on task and agenda item
 * entities when a precondition template holds. The sidebar form and the favorite instead set up
 * definitions directly and post them with the client. Each method returns the main object it
 * created.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition.FORMSFormFieldDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formfielddefinition.IFORMSFormFieldDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.system.user.user_favorite.IUSERFavorite;
import io.quavomex.adapter.facade.domain.module_1_1.system.user.user_favorite.USERFavoriteImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form.IUSERXPForm;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class TASK_FormSnippets {

	private CockpitHttpClient client;
	private String contextKey;

	private CockpitHttpResponse<IBASEObject> responseObject;

	private REPORTS_Snippets reports_Snippets;
	private USERXP_Snippets userxp_Snippets;

	/**
	 * Both helper objects get the same client and contextKey, so everything they create goes to
	 * the same context as the objects this class posts directly.
	 */
	public TASK_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
		this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
	}

	/**
	 * Assembles the sidebar form from a default assignee field and a date field built by hand,
	 * then wraps it as a user form for the task entity. The date field is posted before the form
	 * gets a reference to it, so the reference names an object that already exists when the form
	 * is posted.
	 */
	public IUSERXPForm taskFormSidebarForm() {
		String formKey = "TASK_FORM_SIDEBAR";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Aufgabe", "Task");

		IFORMSFormFieldDefinition formProperty = this.reports_Snippets
				.createDefaultField(REPORTS_DefaultFields.ASSIGNEE_ASSIGNMENT, form, false, false);
		// The label flag is changed after createDefaultField returns, so the field is posted here
		// to send that setting.
		formProperty.setFieldHideLabel(true);
		this.client.postForId(formProperty);

		String fieldKey = formKey + "_dueDate";
		// The object key and title are both fieldKey + "_FF", for example
		// "TASK_FORM_SIDEBAR_dueDate_FF". The ObjectRef added to the form must use exactly this
		// key.
		formProperty = new FORMSFormFieldDefinitionImpl(contextKey, fieldKey + "_FF", fieldKey + "_FF");
		formProperty.setSubjectMLString_de("Fälligkeit");
		formProperty.setSubjectMLString_en("Due Date");
		// The item identifier omits the "_FF" suffix, so it differs from the object key used in
		// the form reference.
		formProperty.setItemIdentifier(formKey + "_dueDate");
		formProperty.setFieldControl("date");
		formProperty.setIsRequired(false);
		formProperty.setFieldTitle("task_Task_dueDate");
		formProperty.setFieldHideLabel(true);
		formProperty.setFieldReuseRow(true);
		formProperty.setFieldWeight(0);
		formProperty.setFieldCustomFieldDataType(BASECustomFieldType.STRING);
		this.client.postForId(formProperty);

		form.addFormFieldsByRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, contextKey, fieldKey + "_FF"));
		this.client.postForId(form);

		// Registers the finished form as a sidebar user form for task entities under the "assign"
		// key.
		IUSERXPForm userForm = this.userxp_Snippets.createForm(form, "assign", null, null, null,
				"module_1_1-task-task_task", "sidebar", true);
		return userForm;
	}

	/**
	 * Defines a favorite that opens a task object in the sidebar. It is posted before being
	 * returned, so callers receive the same object that was sent.
	 */
	public IUSERFavorite createNewTaskFavoriteIntent() {
		IUSERFavorite favoriteIntent = new USERFavoriteImpl(contextKey, "TASK_CREATENEW_FAVORITE");
		favoriteIntent.setSubjectMLString_de("Neue Aufgabe erstellen");
		favoriteIntent.setSubjectMLString_en("Create new task");
		favoriteIntent.setObjicon("task");
		favoriteIntent.setStepActionTarget(USERXPActionTarget.sidebar);
		favoriteIntent.setStepActionType(USERXPActionType.openObject);
		favoriteIntent.setStepForEntity("module_1_1-task-task_task");

		this.client.postForId(favoriteIntent);

		return favoriteIntent;
	}

	/**
	 * Adds a claim action. The template assigns the task to the current role, and the precondition
	 * shows the intent only while the task has no assignee.
	 */
	public IREPORTSService claimTaskIntent() {
		String formKey = "TASK_CLAIM";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Task nehmen", "Claim task");

		this.reports_Snippets.createStaticContent("taskClaimHeader",
				"<h3>Aufgabe mir zuweisen</h3><p>Weist Ihrer aktuellen Rolle die Aufgabe zu.</p>",
				"<h3>Assign to me</h3><p>Assign the current task to the current role</p>", form);

		// The #set line discards $claimResult. The rendered output is always the literal "{\n}",
		// so the service answers with an empty JSON object whether or not the claim succeeded.
		String eval = "";
		eval += "#set ($claimResult = $task.claim($!params['objId']))" + "\n";
		eval += "{\n" + "}";
		String precondition = "$task.isUnAssigned($!params['objId'])";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				REPORTSOutputFormat.JSON);

		// The entity list and the UI places are each space-separated, so this one intent covers
		// task and agenda item objects in generic forms, the sidebar and object lists.
		this.userxp_Snippets.createIntent(form, "user-checkmark", "primary-outline", null, precondition,
				"module_1_1-task-task_task module_1_1-minutes-minutes_agendaitem",
				"genericform sidebar objectlist", service, true);

		return service;
	}

	/**
	 * Sets up a start-working action. The template claims the task first and then moves its status
	 * to INPROGRESS, matching the header text that the user becomes assignee before the status
	 * changes.
	 */
	public IREPORTSService setInProgress() {
		String formKey = "TASK_STARTWORKING";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Beginnen", "Start working");

		this.reports_Snippets.createStaticContent("taskStartWorkingHeader",
				"<h3>Aufgabe beginnen</h3><p>Sie beginnen mit dieser Aufgabe. Dadurch werden Sie zur verantwortlichen Person und der Status wird auf gesetzt auf <b>In Bearbeitung</b></p>",
				"<h3>Start working</h3><p>You start to work on this task. You will be set as assignee and the status is set to <b>In Progress</b></p>",
				form);

		String eval = "";
		eval += "#set ($claimResult = $task.claim($!params['objId']))" + "\n";
		eval += "#set ($updateResult = $task.updateStatus($!params['objId'], 'INPROGRESS'))" + "\n";
		eval += "{\n" + "}";
		// The conditions are joined with ||, so any one of them is enough. For example, a task
		// that is already assigned but still in the OPEN state group still offers this action.
		String precondition = "$task.isUnAssigned($!params['objId']) || $task.isInStateGroup($!params['objId'], '') || $task.isInStateGroup($!params['objId'], 'OPEN')";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				REPORTSOutputFormat.JSON);

		this.userxp_Snippets.createIntent(form, "play", "warning", null, precondition,
				"module_1_1-task-task_task module_1_1-minutes-minutes_agendaitem",
				"genericform sidebar objectlist", service, true);

		return service;
	}

	/**
	 * Adds a completion action that sets the status to COMPLETED. Its precondition uses &&, so it
	 * appears only for an assigned task in the INPROGRESS state group, which is the state
	 * setInProgress produces.
	 */
	public IREPORTSService setCompleted() {
		String formKey = "TASK_COMPLETED";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Aufgabe erledigt", "Task completed");

		this.reports_Snippets.createStaticContent("taskCompleteWorkingHeader",
				"<h3>Aufgabe erledigt</h3><p>Schließen Sie die Aufgabe ab und ändern Sie den Status auf <b>Abgeschlossen</b></p>",
				"<h3>Task completed</h3><p>Close the task and set the status to <b>Completed</b></p>", form);

		String eval = "";
		eval += "#set ($updateResult = $task.updateStatus($!params['objId'], 'COMPLETED'))" + "\n";
		eval += "{\n" + "}";
		String precondition = "$task.isAssigned($!params['objId']) && $task.isInStateGroup($!params['objId'], 'INPROGRESS')";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				REPORTSOutputFormat.JSON);

		this.userxp_Snippets.createIntent(form, "checkmark", "success", null, precondition,
				"module_1_1-task-task_task module_1_1-minutes-minutes_agendaitem",
				"genericform sidebar objectlist", service, true);

		return service;
	}

	/**
	 * Builds a planning form. The template creates a progress object from the planned duration,
	 * stores the planned progress text on it, and submits it through planProgress. The intent is
	 * offered only while the object has no plan for today.
	 */
	public IREPORTSService planTaskProgress() {
		String formKey = "TASK_PLANPROGRESS";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Task einplanen", "Plan task");

		this.reports_Snippets.createStaticContent("taskProgressHeader",
				"<h3>Aufgabe einplanen</h3><p>Planen Sie Fortschritt bei dieser Aufgabe ein</p>",
				"<h3>Plan task</h3><p>Plan progress with this task</p>", form);

		// Field keys double as the data names read by the template below. Renaming a field
		// here breaks the matching $!data lookup.
		this.reports_Snippets.createFormFieldAndCustomField("taskProgressForAssignee", "Geplant für", "Planned for",
				BASECustomFieldType.OBJECT, form, true, false, "orgchart", false, null, "current");
		this.reports_Snippets.createFormFieldAndCustomField("taskProgressPlannedDuration", "Geplante Zeit",
				"Planned time", BASECustomFieldType.INTEGER, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("taskProgressPlannedProgress", "Geplanter Fortschritt",
				"Planned progress", BASECustomFieldType.TEXT, form, false);

		String eval = "";
		// getNew takes objId and the planned duration. setTaskRemaining then receives the text
		// entered for taskProgressPlannedProgress.
		eval += "#set ($taskProgressObj = $taskprogress.getNew($!params['objId'], $!data['taskProgressPlannedDuration']) )"
				+ "\n";
		eval += "#set ( $progressResult = $!taskProgressObj.setTaskRemaining($!data['taskProgressPlannedProgress']) )"
				+ "\n";
		eval += "#set ($progressResult = $taskprogress.planProgress($!params['objId'], $taskProgressObj))" + "\n";
		eval += "{\n" + "}";
		String precondition = "$taskprogress.isNotPlannedForToday($!params['objId'])";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
				REPORTSOutputFormat.JSON);

		this.userxp_Snippets.createIntent(form, "flag", "primary-outline", null, precondition,
				"module_1_1-task-task_task module_1_1-minutes-minutes_agendaitem",
				"genericform sidebar objectlist", service, true);

		return service;
	}

}
