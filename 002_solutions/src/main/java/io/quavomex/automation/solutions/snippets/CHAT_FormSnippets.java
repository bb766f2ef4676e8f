/*
 * Builds a chat intent that turns a message into a task. It defines a form with the reports helper
 * and adds a service whose Velocity template creates and saves the task and links it back to the
 * message. It then registers an intent that offers the form on messages. Both helpers are built in
 * the constructor from the same client and context key, so all they create goes to that context.
 * The form must exist before its fields, service and intent, since each later call takes it as an
 * argument.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class CHAT_FormSnippets {

    private CockpitHttpClient client;
    private String contextKey;
    private CockpitHttpResponse<IBASEObject> responseObject;
    private REPORTS_Snippets reports_Snippets;
    private USERXP_Snippets userxp_Snippets;

    public CHAT_FormSnippets(CockpitHttpClient client, String contextKey) {
        this.client = client;
        this.contextKey = contextKey;
        this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
        this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
    }

    public IREPORTSService addCreateTaskIntentInMessage() {
        final String formKey = "CHAT_CREATETASKFROMMESSAGE";
        IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Aufgabe erstellen", "Create task");
        
        // TASK_TYPE is the only field given an expression (the task type entity and its
        // cockpitId), which is why the template below can turn its value into a reference with
        // newRef.
        reports_Snippets.createFormFieldAndCustomFieldAndExpression("TASK_TYPE", "Art der Aufgabe", "Task Type", BASECustomFieldType.STRING, form, true, "module_1_1-task-task_tasktype", "cockpitId");
        reports_Snippets.createFormFieldAndCustomField("TASK_TITLE", "Titel der Aufgabe", "Task Title", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION, form, false);
        reports_Snippets.createFormFieldAndCustomField("TASK_DUEDATE", "Fällig bis", "Due Date", BASECustomFieldType.TIMESTAMP, form, false);
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.ASSIGNEE_ASSIGNMENT, form, false);
        
        // Each $data key must match a field key created above. $params['objId'] is the message the
        // intent was opened on, and the saved task is added to it as a reference. The trailing
        // braces make the output end in an empty JSON object.
        final String eval = "#set ($task = $domain.getNew('module_1_1-task-task_task'))\n"
                            + "#set ($taskTypeRef = $base.newRef($data['TASK_TYPE']))\n"
                            + "$task.setDueDate($data['TASK_DUEDATE'])\n"
                            + "$task.setTasktypeRef($taskTypeRef)\n"
                            + "$task.setSubjectMLString_de($data['TASK_TITLE'])\n"
                            + "$task.setDescriptionMLString_de($data['DESCRIPTION'])\n"
                            + "$task.setAssignedToAssignmentRef($data['ASSIGNEE_ASSIGNMENT'])\n"
                            + "#set ($result = $domain.save($task) )\n"
                            + "$chat.addAsReference($params['objId'], $result)\n" + "{\n" + "}";
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, false);

        // Attaches the intent to module_1_1-comm-comm_message objects at the message location,
        // bound to the service that runs the template above.
        userxp_Snippets.createIntent(form,
                "checkmark-circle", null,
                "module_1_1-comm-comm_message",
                "message", service, true);
        
        return service;
    }    

    
}
