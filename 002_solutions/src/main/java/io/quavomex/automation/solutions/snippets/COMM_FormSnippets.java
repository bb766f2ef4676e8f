/*
 * Registers communication forms and the services behind them. Each method creates a form with the
 * reports helper and adds its fields. It then builds a Velocity template that reads field values
 * from $data and the calling object from $params, and wraps it in a service that it returns. Only
 * the template-default, note and push methods also register an intent through the user-experience
 * helper; the e-mail and send-message methods return a service without one. Field keys and the
 * keys used in each template are plain strings that must stay in step, since nothing here checks
 * them against each other.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class COMM_FormSnippets {

    private CockpitHttpClient client;
    private String contextKey;
    private CockpitHttpResponse<IBASEObject> responseObject;
    private REPORTS_Snippets reports_Snippets;
    private USERXP_Snippets userxp_Snippets;

    public COMM_FormSnippets(CockpitHttpClient client, String contextKey) {
        this.client = client;
        this.contextKey = contextKey;
        this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
        this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
    }

    public IREPORTSService setTemplateAsDefault() {
        final String formKey = "COMM_SETASEMAILTEMPLATE";
        // The three-argument createForm takes a German and an English name. The five-argument form
        // used further down puts a description after each name (German name, German description,
        // English name, English description).
        IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Als Standard festlegen",
                "Set as default template");
        // $!params is a Velocity quiet reference, so a missing objId renders as empty rather than
        // as the literal reference text. The output is just the empty JSON object.
        final String eval = "#set ($result = $config.setAsDomainTemplate($!params['objId'])) \n" + "{\n" + "}";
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, false);

        // Offered on template objects, with the sidebar, generic form and object list locations
        // given as one space-separated string.
        userxp_Snippets.createIntent(
                form,
                "checkmark-circle", null,
                "module_1_1-comm-comm_template",
                "sidebar genericform objectlist", service, true);
        
        return service;
    }

    public IREPORTSService createNoteForObjectIntent() {
        final String formKey = "COMM_CREATENOTEFOROBJECT";
        IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Kommentar erfassen",
                "Erstellen Sie aus einem Prozess heraus direkt einen Kommentar für ein Element",
                "Add comment", "Create comments for elements from a process");
        reports_Snippets.createStaticContent("createMessageExplain",
                "<h2>Kommentar erfassen</h2><p>Erfassen Sie hier einen Kommentar für das ausgewählte Element</p>",
                "<h2>Create comment</h2><p>Create a comment for the selected element here</p>", form);
        // Keys are prefixed with the form key, e.g. COMM_CREATENOTEFOROBJECT_NOTESUBJECT. The
        // template below builds the same names by concatenating formKey, so changing formKey keeps
        // both sides aligned.
        reports_Snippets.createFormFieldAndCustomField(formKey + "_NOTESUBJECT", "Titel", "Titel", BASECustomFieldType.STRING, form, true);
        // This overload takes an extra richtext argument before the form, which the STRING field
        // above does not pass.
        reports_Snippets.createFormFieldAndCustomField(formKey + "_NOTEDETAIL", "Detail", "Detail", BASECustomFieldType.TEXT, "richtext",
                form, true);
        // createMessage receives the entity and object id of the element the intent was opened on,
        // then the subject and detail values under the prefixed keys.
        final String eval = "#set ($result = $comm.createMessage($!params['entity'], $!params['objId'], $data['"
                + formKey + "_NOTESUBJECT'], $data['" + formKey + "_NOTEDETAIL'])) \n" + "{\n"
                + "}";
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, true);

        // The entity pattern is a comma-separated list of module wildcards, so this one form is
        // offered on objects of all seven listed modules.
        userxp_Snippets.createIntent(
                form,
                "chat-square", null,
                "module_1_1-crm-*, module_1_1-role-*, module_1_1-organization-*, module_1_1-businesscase-*, module_1_1-minutes-*, module_1_1-project-*, module_1_1-task-*", 
                "objectlist, searchbar, sidebar, genericform", service, true);
        
        return service;
    }    
    
    public IREPORTSService sendPushNotification() {
        final String formKey = "COMM_SENDPUSHNOTIFICATION";
        IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Mobile Push Nachricht senden",
                "Send Mobile Push Message");
        reports_Snippets.createFormFieldAndCustomField("pushNotificationText", "Beschreibung", "Description", BASECustomFieldType.TEXT, form,
                true);
        reports_Snippets.createFormFieldAndCustomField("pushNotificationPayload", "Data Payload", "Data Payload", BASECustomFieldType.TEXT, form,
        false);
        final String eval = "$comm.sendPushNotification($!params['objId'], $data['pushNotificationText'], $data['pushNotificationPayload'])";
        // Uses the three-argument createServiceForForm, while every other method here passes a
        // further boolean.
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
        // Both conditions must hold: the object must have an isUser value and the organization
        // helper must report push tokens for it.
        String intentPrecondition = "$domain.hasValue($params['entity'], $params['objId'], 'isUser') && $organization.hasPushTokens($params['objId'])";
        // This createIntent overload takes the precondition after the two nulls and targets
        // assignment objects in the orgchart location.
        userxp_Snippets.createIntent(
                form,
                "heart", null, null,   
                intentPrecondition,             
               "module_1_1-organization-organization_assignment",
                "orgchart", service, true);
        return service;
    }
    
    public IREPORTSService sendEMailMessageSnippet() {
        IFORMSFormDefinition form = reports_Snippets.createForm("COMM_SENDEMAIL",
                "E-Mail Nachricht senden",
                "Versenden Sie direkt aus einem Prozess heraus ein E-Mail im Design Ihres Unternehmens",
                "Send E-Mail Message", "Send E-Mails from a process in your corporate design");
        reports_Snippets.createFormFieldAndCustomField("SENDTOEMAILADDR", "Senden an E-Mail Adresse",
                "Send to E-Mail address", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("SUBJECT", "Betreff", "Subject", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("DESCRIPTION", "Beschreibung", "Description", BASECustomFieldType.TEXT, form, true);

        // The first sendEMail argument is left empty here; the template variant below passes
        // TEMPLATEKEY in that position.
        final String eval = "$comm.sendEMail(\"\", $data[\"SENDTOEMAILADDR\"], $data[\"SUBJECT\"], $data[\"DESCRIPTION\"])";
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, true);
        return service;
    }

    public IREPORTSService sendEMailMessageWithAttachmentSnippet() {
        IFORMSFormDefinition form = reports_Snippets.createForm("COMM_SENDEMAIL_WITH_ATTACHMENT",
                "E-Mail Nachricht mit Anhang senden",
                "Versenden Sie direkt ein E-Mail im Design Ihres Untenrehmens mit einem automatisch generierten PDF Anhang",
                "Send E-Mail Message with Attachment", "Send E-Mails in your corporate design with a generated PDF attachment");
        reports_Snippets.createFormFieldAndCustomField("SENDTOEMAILADDR", "Senden an E-Mail Adresse",
                "Send to E-Mail address", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("SUBJECT", "Betreff", "Subject", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("DESCRIPTION", "Beschreibung", "Description", BASECustomFieldType.TEXT, form, true);
        reports_Snippets.createFormFieldAndCustomField("ATT_FILENAME", "Dateiname des Anhangs", "Filename of Attachment", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("ATT_CONTENT", "Inhalt des Anhangs", "Content ot Attachment", BASECustomFieldType.TEXT, form, true);
        
        // The PDF is rendered first and its returned location is passed as the last argument of
        // sendEMailWithAttachment, so the two template lines must stay in this order.
        final String eval = "#set ($attachmentFileLocation = $reports.renderReport(\"PDF\", $data[\"ATT_FILENAME\"], $data[\"ATT_CONTENT\"]) )\n"
                + "$comm.sendEMailWithAttachment(\"\", $data[\"SENDTOEMAILADDR\"], $data[\"SUBJECT\"], $data[\"DESCRIPTION\"], $attachmentFileLocation)";
        // This overload also takes a mapping with one "name => name" entry per line, here comm and
        // reports, the helpers the template calls; the final argument is null.
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, 
            "comm => comm\n"
            + "reports => reports",
            REPORTSOutputFormat.JSON, true, null);
        return service;
    }

    public IREPORTSService sendEMailMessageWithTemplateSnippet() {
        IFORMSFormDefinition form = reports_Snippets.createForm("COMM_SENDEMAIL_TEMPLATE",
                "E-Mail Nachricht mit Template senden",
                "Send E-Mail Message with Template");
        reports_Snippets.createFormFieldAndCustomField("SENDTOEMAILADDR", "Senden an E-Mail Adresse",
                "Send to E-Mail address", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("SUBJECT", "Betreff", "Subject", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("DESCRIPTION", "Beschreibung", "Description", BASECustomFieldType.TEXT, form, true);
        reports_Snippets.createFormFieldAndCustomField("TEMPLATEKEY", "Vorlage", "Template", BASECustomFieldType.STRING, form, false);

        // Same call as the plain e-mail snippet, except that TEMPLATEKEY fills the first argument.
        // TEMPLATEKEY is the only field in this form created with false.
        final String eval = "$comm.sendEMail($data[\"TEMPLATEKEY\"], $data[\"SENDTOEMAILADDR\"], $data[\"SUBJECT\"], $data[\"DESCRIPTION\"])";
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, true);
        return service;
    }    

    public IREPORTSService createSendMessageSnippet() {
        IFORMSFormDefinition form = reports_Snippets.createForm("COMM_SENDMESSAGE",
                "Nachricht senden",
                "Send Message");
        // CONTEXTKEY is a form field, so the target context comes from the submitted data, not
        // from this class's contextKey.
        reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
        reports_Snippets.createFormFieldAndCustomField("SENDTOUSERID", "Senden an User ID",
                "Send to User ID", BASECustomFieldType.STRING, form, true);
        reports_Snippets.createFormFieldAndCustomField("DESCRIPTION", "Beschreibung", "Description", BASECustomFieldType.TEXT, form, true);

        // Looks up the recipient contributor by context key and user id, then builds a message
        // object. It stores the user id as the recipient name and sets the same description for
        // German and English before pushing the message directly to that context.
        final String eval = "#set ($contributor = $dtx.getContributorForAdapterByUserId($data[\"CONTEXTKEY\"], $data[\"SENDTOUSERID\"]))\n"
            + "#set ($message = $base.create(\"module_1_1-comm-comm_message\"))\n"
            + "$message.setMessageSendToBy($contributor)\n"
            + "$message.setMessageSendToName($data[\"SENDTOUSERID\"])\n"
            + "$message.setDescriptionMLString_de($data[\"DESCRIPTION\"])\n"
            + "$message.setDescriptionMLString_en($data[\"DESCRIPTION\"])\n"
            + "$dtx.pushDirectly($data[\"CONTEXTKEY\"], $message)";
        IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, true);
        return service;
    }    

}
