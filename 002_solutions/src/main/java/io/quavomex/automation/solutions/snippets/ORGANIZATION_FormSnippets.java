/*
 * Defines organization forms, each with its fields, a template that runs on submission, and a JSON
 * service built from the form and template through REPORTS_Snippets. Forms meant to be offered on
 * org-chart objects also get an intent through USERXP_Snippets. Every method follows the same
 * order: create the form, add fields, build the template string, create the service, then
 * optionally create the intent, which needs both form and service. Templates read submitted values
 * as $data['KEY'], where KEY must equal a field key created in the same method; intent templates
 * also read $params['objId']. Methods share only the two helpers, so each can be called on its
 * own.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.communication.http.CockpitHttpClient;

/**
 * ORGANIZATION Snippets
 *
 * Builds the organization forms and their JSON services. Most methods also register an intent
 * for the service. Every method returns the service it created.
 */
public class ORGANIZATION_FormSnippets {

	/**
	 * Kept together with contextKey; the methods below use neither directly and work only through
	 * the two helpers built from them in the constructor.
	 */
	private CockpitHttpClient client;
	private String contextKey;
	private REPORTS_Snippets reports_Snippets;
	private USERXP_Snippets userxp_Snippets;
	
	/**
	 * Both helpers are built from the same client and context key passed here.
	 */
	public ORGANIZATION_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
		this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
	}
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_ASSIGNMENTFORM / ************************************ */
	public IREPORTSService createAssignmentForm() {
		// Takes the form key plus a German and an English title; the returned definition is passed
		// to each field call and to createServiceForForm.
		IFORMSFormDefinition form = reports_Snippets.createForm("ORGANIZATION_ASSIGNMENTFORM", "Organigrammzuordnung erstellen", "Create org chart assignment");
		// Each field key, here FIRSTNAME, reappears as $data['FIRSTNAME'] in the template below,
		// so renaming only one side leaves the template reading a value that was never submitted.
		reports_Snippets.createFormFieldAndCustomField("FIRSTNAME", "Vorname", "First name", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("LASTNAME", "Nachname", "Last name", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("EMAIL", "E-Mail Adresse", "E-Mail", BASECustomFieldType.STRING, form, true);
		// The parent unit is given by name here, whereas the intent forms take it from objId as a
		// reference.
		reports_Snippets.createFormFieldAndCustomField("PARENTBUNAME", "Übergeordnete Business Unit", "Parent Business Unit", BASECustomFieldType.STRING, form, false);
		reports_Snippets.createFormFieldAndCustomField("BUNAME", "Business Unit", "Business Unit", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("SENDWELCOMEMAIL", "Welcome Mail senden", "Send welcome mail", BASECustomFieldType.BOOLEAN, form, false);
		
		// Builds one assignment object, fills it from the submitted fields, always marks it as a
		// user, and creates it. The result is stored in $result, and #set renders nothing, so the
		// service output is only the empty JSON object from the trailing braces.
		String eval = ""
				+ "#set ($businessUnitAssignment = $organization.newBusinessUnitAssignment())\n"
				+ "$businessUnitAssignment.setFirstname($data['FIRSTNAME'])\n"
				+ "$businessUnitAssignment.setLastname($data['LASTNAME'])\n"
				+ "$businessUnitAssignment.setEmail($data['EMAIL'])\n"
				+ "$businessUnitAssignment.setParentBusiessUnitName($data['PARENTBUNAME'])\n"
				+ "$businessUnitAssignment.setBusinessUnitName($data['BUNAME'])\n"
				+ "$businessUnitAssignment.setUser(true)\n"
				+ "$businessUnitAssignment.setSendWelcomeMail($data['SENDWELCOMEMAIL'])\n"
				+ "#set ($result = $organization.createAssignment($businessUnitAssignment) )\n"
				+ "{\n}";
		
		// No intent is created for this form, so the service is only returned to the caller.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		return service;
	}
	/* E N D / ORGANIZATION_ASSIGNMENTFORM / ************************************** */
	// ******************************************************************************
	
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_INVITEUSER / ************************************ */
	public IREPORTSService inviteUserFormIntent() {
		String formKey = "ORGANIZATION_INVITEUSER"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Person anlegen", "Create person");
		reports_Snippets.createFormFieldAndCustomField("FIRSTNAME", "Vorname", "First name", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("LASTNAME", "Nachname", "Last name", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("EMAIL", "E-Mail Adresse", "E-Mail", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("USERNAME", "Benutzername", "User Name", BASECustomFieldType.STRING, form, false);
		reports_Snippets.createFormFieldAndCustomField("SENDWELCOME", "Willkommensnachricht senden", "Send welcome mail", BASECustomFieldType.BOOLEAN, form, false);
		
		// Follows the same flow as ORGANIZATION_ASSIGNMENTFORM, but the business unit comes from
		// the request parameter objId, turned into a reference by $base.newRef. The $! form
		// renders nothing instead of the reference text when objId is absent.
		// setBusinessUnit(false) makes the new entry a person rather than a unit.
		String eval = ""
				+ "#set ($businessUnitAssignment = $organization.newBusinessUnitAssignment())\n"
				+ "#set ($buRef = $base.newRef($!params['objId']) )\n"
				+ "$businessUnitAssignment.setBusinessUnit(false)\n"
				+ "$businessUnitAssignment.setFirstname($data['FIRSTNAME'])\n"
				+ "$businessUnitAssignment.setLastname($data['LASTNAME'])\n"
				+ "$businessUnitAssignment.setUsername($data['USERNAME'])\n"
				+ "$businessUnitAssignment.setEmail($data['EMAIL'])\n"
				+ "$businessUnitAssignment.setBusinessUnitRef($!buRef)\n"
				+ "$businessUnitAssignment.setUser(true)\n"
				+ "$businessUnitAssignment.setSendWelcomeMail($data['SENDWELCOME'])\n"
				+ "#set ($result = $organization.createAssignment($businessUnitAssignment) )\n"
				+ "{\n}";
		
		// The service has to exist before createIntent, which receives it as its second-to-last
		// argument.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		
		// Only callers holding the administrator role of the authentication feature satisfy this
		// expression; most intents below repeat the same string.
		String precondition = "$user.hasAnyRole('FEATURE::1_1::SYSTEM_AUTHENTIFICATION@ROLE_ADMINISTRATOR')";
		// The two entity types are passed as one comma-separated string, unlike the single type
		// used by the assignment intents further down.
		userxp_Snippets.createIntent(
				form, 
				"user-add", 
				null, 
				null, 
				precondition, 
				"module_1_1-organization-organization_businessunit, module_1_1-crm-crm_organization", 
				"orgchart", 
				service, true);
		
		return service;
	}
	/* E N D / ORGANIZATION_INVITEUSER / ************************************** */
	// ******************************************************************************

	// ******************************************************************************
	/* B E G I N / ORGANIZATION_REMOVEROLE / ************************************ */
	public IREPORTSService removeRoleFormIntent() {
		String formKey = "ORGANIZATION_REMOVEROLE"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Rolle entfernen", "Remove role");
		// The extra "richtext" argument selects a second overload for the TEXT field. The
		// disableUser_ keys must match the template's $data keys exactly.
		reports_Snippets.createFormFieldAndCustomField("disableUser_Reason", "Begründung", "Reason", BASECustomFieldType.TEXT, "richtext", form, true);
		reports_Snippets.createFormFieldAndCustomField("disableUser_ValidUntil", "Gültig bis", "Valid until", BASECustomFieldType.TIMESTAMP, form, true);
		reports_Snippets.createFormFieldAndCustomField("disableUser_deleteRole", "Eintrag aus Organigramm löschen", "Delete assignment", BASECustomFieldType.BOOLEAN, form, false);
		reports_Snippets.createFormFieldAndCustomField("disableUser_deactivate", "Zugang deaktivieren", "Disable access", BASECustomFieldType.BOOLEAN, form, false);
		
		// Passes five values to removeRole in a fixed order: the object id from params, then
		// reason, end date, delete flag and deactivate flag. Each uses $!, so an absent value
		// renders as empty text instead of the reference name.
		String eval = ""
				+ "#set ($result = $organization.removeRole($!params['objId'], $!data['disableUser_Reason'], $!data['disableUser_ValidUntil'], "
				+ "$!data['disableUser_deleteRole'], $!data['disableUser_deactivate']))\n"
				+ "{\n}";
		
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		String precondition = "$user.hasAnyRole('FEATURE::1_1::SYSTEM_AUTHENTIFICATION@ROLE_ADMINISTRATOR')";
		// Only this intent passes "danger" as its third argument, and it targets the assignment
		// entity type rather than business units.
		userxp_Snippets.createIntent(
				form, 
				"user-delete", 
				"danger", 
				null, 
				precondition, 
				"module_1_1-organization-organization_assignment", 
				"orgchart", 
				service, true);
		
		return service;
	}
	/* E N D / ORGANIZATION_REMOVEROLE / ************************************** */
	// ******************************************************************************
	

	// ******************************************************************************
	/* B E G I N / ORGANIZATION_CHATMESSAGETOASSIGNMENT / ************************************ */
	public IREPORTSService sendChatMessageToAssignment() {
		String formKey = "ORGANIZATION_CHATMESSAGETOASSIGNMENT"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Chat Nachricht senden", "Send chat message");
		// Static blocks carry fixed HTML per language and take no input, so the template never
		// reads them.
		reports_Snippets.createStaticContent("sendChatHeader", 
				"<h3>Chat Nachricht senden</h3>", 
				"<h3>Send chat message</h3>", form);
		reports_Snippets.createFormFieldAndCustomField("CHATMESSAGE", "Nachricht", "Message", BASECustomFieldType.TEXT, "richtext", form, true);
		reports_Snippets.createStaticContent("channelExplain", 
				"Wählen Sie einen Kanal aus, um die Nachricht an den Kanal zu senden.", 
				"Please select a channel if to send the message to.", form);
		// Choices come from the expression $chat.getChannels(), with cockpitId and name as the
		// properties named for each choice. The template wraps the chosen value in $base.newRef to
		// get the channel reference.
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("CHATCHANNEL", "An Channel senden", "Send to channel", BASECustomFieldType.STRING, form, false, "$chat.getChannels()", "cockpitId", "name");

		// Creates a message entity and sets the sender from the current user's role reference, the
		// recipient from objId and the channel from CHATCHANNEL. It stores the text as the German
		// description, sends it as a direct message, and outputs only the empty JSON object.
		String eval = ""
						+ "#set ($msg = $comm.create('module_1_1-comm-comm_message'))\n"
						+ "$msg.setMessageSentFromByRoleRef($user.getCurrentUserRoleRef())\n"
						+ "$msg.setMessageSentToByRoleRef($base.newRef($params['objId']))\n"
						+ "$msg.setInChannelRef($base.newRef($data['CHATCHANNEL']))"
						+ "$msg.setDescriptionMLString_de($data['CHATMESSAGE'])\n"
						+ "$chat.sendDirectMessage($msg)\n"
						+ "{\n}";
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		// Uses the seven-argument createIntent, which passes no precondition string, unlike the
		// other intents in this class.
		userxp_Snippets.createIntent(
				form, 
				"chat-circle", 
				null, 
				"module_1_1-organization-organization_assignment", 
				"orgchart", 
				service, true);
		return service;
	}
	/* E N D / ORGANIZATION_CHATMESSAGETOASSIGNMENT / ************************************** */
	// ******************************************************************************
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_NEWDEPUTYFORASSIGNMENT / ************************************ */
	public IREPORTSService createNewDeputIntent() {
		String formKey = "ORGANIZATION_NEWDEPUTYFORASSIGNMENT"; 
		// The header and titles speak of assigning a deputy to the current user, while the
		// template passes only objId and the two dates.
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Vertretung mir zuordnen", "Deputy for me");
		reports_Snippets.createStaticContent("newDeputyAssignmentForMeHeader", "<h3>Vertretung mir zuweisen</h3>", "<h3>I am deputy for</h3>", form);
		reports_Snippets.createFormFieldAndCustomField("deputyAssignment_From",  "Gültig von", "Valid from", BASECustomFieldType.TIMESTAMP, form, true);
		reports_Snippets.createFormFieldAndCustomField("deputyAssignment_Until",  "Gültig bis", "Valid until", BASECustomFieldType.TIMESTAMP, form, true);
		// Adds the shared DESCRIPTION default field to the form.
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION, form, false);
		
		// newDeputyEntry takes the same four positions as in ORGANIZATION_DEPUTYFORM: deputy, the
		// one being represented, start, end. Here the deputy slot is null and objId fills the
		// second slot.
		String eval = ""
				+ "#set ($deputy = $organization.newDeputyEntry(null, $params['objId'], $data['deputyAssignment_From'], $data['deputyAssignment_Until']))\n"
				+ "{\n}";
		
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		String precondition = "$user.hasAnyRole('FEATURE::1_1::SYSTEM_AUTHENTIFICATION@ROLE_ADMINISTRATOR')";
		userxp_Snippets.createIntent(
				form, 
				"assign", 
				null, 
				null, 
				precondition, 
				"module_1_1-organization-organization_assignment", "orgchart", 
				service, true);
		
		return service;
	}
	/* E N D / ORGANIZATION_NEWDEPUTYFORASSIGNMENT / ************************************** */
	// ******************************************************************************
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_DEPUTYFORM / ************************************ */
	public IREPORTSService createDeputyService() {
		String formKey = "ORGANIZATION_DEPUTYFORM"; 
		// This createForm overload also takes a German and an English description, each following
		// its title.
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Vertretung anlegen", "Legt eine Vertretung für den festgeelgten Zeitraum fest.", "Create deputy", "Defines a deputy for the given timespan.");
		// Both selectors draw their choices from assignment entities with cockpitId as the named
		// property, so the template receives two assignment ids.
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("DEPUTYFORID", "Vertretung für", "Deputy for", BASECustomFieldType.STRING, form, true, "module_1_1-organization-organization_assignment", "cockpitId");
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("DEPUTYID", "Vertretung durch", "Deputy by", BASECustomFieldType.STRING, form, true, "module_1_1-organization-organization_assignment", "cockpitId");
		reports_Snippets.createFormFieldAndCustomField("DEPUTYSTARTAT", "Vertretung beginnt am", "Deputy from", BASECustomFieldType.TIMESTAMP, form, true);
		reports_Snippets.createFormFieldAndCustomField("DEPUTYENDAT", "Vertretung endet am", "Deputy until", BASECustomFieldType.TIMESTAMP, form, true);
				
				
		// This template sets $deputy; its trailing braces supply the JSON body.
		String eval = ""
				+ "#set ($deputy = $organization.newDeputyEntry($data['DEPUTYID'], $data['DEPUTYFORID'], $data['DEPUTYSTARTAT'], $data['DEPUTYENDAT']) )\n"
				+ "{\n}";			
		
		// Like the plain assignment form, this service gets no intent and is only returned.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		return service;
	}
	/* E N D / ORGANIZATION_DEPUTYFORM / ************************************** */
	// ******************************************************************************
	
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_BUSINESSUNITFORM / ************************************ */
	public IREPORTSService createBusinessUnitIntent() {
		String formKey = "ORGANIZATION_BUSINESSUNITFORM"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Geschäftseinheit anlegen", "Create business unit");
		reports_Snippets.createFormFieldAndCustomField("BUNAME", "Name der Geschäftseinheit", "Business Unit Name", BASECustomFieldType.STRING, form, true);
		
		// setBusinessUnit(true) turns the same assignment object into a unit. The only input is
		// the name, and the parent is the object given by objId, referenced through $base.newRef.
		String eval = ""
				+ "#set ($businessUnitAssignment = $organization.newBusinessUnitAssignment())\n"
				+ "#set ($buRef = $base.newRef($!params['objId']) )\n"
				+ "$businessUnitAssignment.setBusinessUnit(true)\n"
				+ "$businessUnitAssignment.setBusinessUnitName($data['BUNAME'])\n"
				+ "$businessUnitAssignment.setParentBusinessUnitRef($!buRef)\n"
				+ "#set ($result = $organization.createAssignment($businessUnitAssignment) )\n"
				+ "{\n}";
		
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		String precondition = "$user.hasAnyRole('FEATURE::1_1::SYSTEM_AUTHENTIFICATION@ROLE_ADMINISTRATOR')";
		// Uses the same entity types and precondition as the invite intent, so both intents share
		// targets and role check.
		userxp_Snippets.createIntent(
				form, 
				"people", 
				null, 
				null, 
				precondition, 
				"module_1_1-organization-organization_businessunit, module_1_1-crm-crm_organization", 
				"orgchart", 
				service, true);
		
		return service;
	}
	/* E N D / ORGANIZATION_BUSINESSUNITFORM / ************************************** */
	// ******************************************************************************

	// ******************************************************************************
	/* B E G I N / ORGANIZATION_MOVETOBUFORM / ************************************ */
	public IREPORTSService moveToBusinessUnit() {
		// The intent variant below uses its own key, ORGANIZATION_MOVETOBUFORM_INTENT, with the
		// same titles.
		String formKey = "ORGANIZATION_MOVETOBUFORM"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "In Abtelung verschieben", "Move to business unit");
		// Here the assignment to move is typed in as a plain string, whereas the intent variant
		// takes it from objId.
		reports_Snippets.createFormFieldAndCustomField("ASSIGNMENTID", "Rolle ID", "Assignment ID", BASECustomFieldType.STRING, form, true);
		// Target choices come from business unit entities, with cockpitId as the named property.
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("TARGETBUID", "Ziel Geschäftseinheit ID", "Target Business Unit ID", BASECustomFieldType.STRING, form, true, "module_1_1-organization-organization_businessunit", "cockpitId");
		
		// moveAssignment receives the assignment id first and the target unit id second.
		String eval = ""
				+ "#set ($result = $organization.moveAssignment($!data['ASSIGNMENTID'], $data['TARGETBUID']) )\n"
				+ "{\n}";
		
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		return service;
	}
	/* E N D / ORGANIZATION_MOVETOBUFORM / ************************************** */
	// ******************************************************************************
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_MOVETOBUFORM_INTENT / ************************************ */
	public IREPORTSService moveToBusinessUnitIntent() {
		String formKey = "ORGANIZATION_MOVETOBUFORM_INTENT"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "In Abtelung verschieben", "Move to business unit");
		// Only the target is asked for; the assignment to move is the object in $params['objId'].
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("TARGETBUID", "Ziel Geschäftseinheit ID", "Target Business Unit ID", BASECustomFieldType.STRING, form, true, "module_1_1-organization-organization_businessunit", "cockpitId");
		
		String eval = ""
				+ "#set ($result = $organization.moveAssignment($!params['objId'], $data['TARGETBUID']) )\n"
				+ "{\n}";
		
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		String precondition = "$user.hasAnyRole('FEATURE::1_1::SYSTEM_AUTHENTIFICATION@ROLE_ADMINISTRATOR')";		
		// Targets assignments with the administrator precondition and the same "people" argument
		// as the business unit intent.
		userxp_Snippets.createIntent(form, 
				"people", 
				null, null, precondition,
				"module_1_1-organization-organization_assignment", "orgchart", service, true);
	
		return service;
	}
	/* E N D / ORGANIZATION_MOVETOBUFORM_INTENT / ************************************** */
	// ******************************************************************************
	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_PASSWORDRESET / ************************************ */
	public IREPORTSService createResetPasswordIntent() {
		String formKey = "ORGANIZATION_PASSWORDRESET"; 
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Passwort zurücksetzen", "Reset password");
		reports_Snippets.createStaticContent("sendPasswordResetHeader", 
				"<h3>Passwort zurücksetzen</h3><p>Setzen Sie das Passwort zurück, wodurch automatisch ein Mail versendet wird.</p>", 
				"<h3>Reset password</h3><p>Resets the password and an email message is sent</p>", form);
		// The only input; its value becomes the second argument of resetPassword.
		reports_Snippets.createFormFieldAndCustomField("sendWelcomeMailInstead", "Detailliertes Willkommensmail senden", "Send detailed welcome mail", BASECustomFieldType.BOOLEAN, form, false);
		
		// Unlike most templates here, this one has no trailing braces, so the service output is
		// whatever resetPassword renders.
		String eval = "$organization.resetPassword($!params['objId'], $data['sendWelcomeMailInstead'])";
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		
		// Joins two conditions with &&. The object named by the entity and objId params must have
		// a value for isUser, and the caller must hold the administrator role.
		String intentPrecondition = "$domain.hasValue($params['entity'], $params['objId'], 'isUser') && $user.hasAnyRole('FEATURE::1_1::SYSTEM_AUTHENTIFICATION@ROLE_ADMINISTRATOR')";
		userxp_Snippets.createIntent(
				form, 
				"refresh", null, null, 
				intentPrecondition, 
				"module_1_1-organization-organization_assignment", "orgchart", service, true);
		
		return service;
	}
	/* E N D / ORGANIZATION_PASSWORDRESET / ************************************** */
	// ******************************************************************************

	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_GETAPPROVER / ************************************ */
	public IREPORTSService returnHeadOfAssignment() {
		String formKey = "ORGANIZATION_GETAPPROVER"; 
		// Concatenated inside single quotes into the template, so it must not itself contain a
		// single quote.
		String approvePermissionKey = "PERMISSION::1_1::APPROVEOWNBU";
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, 
				"Genehmiger/-in ermitteln", "Gibt für die definierte Rolle jene Person zurück, die das entsprechende Recht hat, als Genehmiger aufzutreten.", 
				"Return approver", "Returns the person in the role that has the necessary right to act as approver");
		// The field keys are derived from formKey, which keeps them distinct from same-named
		// fields on other forms. The template below depends on this exact prefix.
		reports_Snippets.createFormFieldAndCustomField(formKey + "_FORASSIGNEE", "Für Person", "For Assignee", BASECustomFieldType.OBJECT, "orgchart", form, true);
		// Names the process variable under which the found approver reference is handed back.
		reports_Snippets.createFormFieldAndCustomField(formKey + "_VARNAME", "IDs in Variable speichern", "Return IDs in variable", BASECustomFieldType.STRING, form, true);
		// Renders JSON with one processInput entry: its key is the text of the VARNAME field and
		// its value is the approver reference as JSON. With VARNAME set to approver, the output
		// reads {"processInput":[{"key":"approver","value":...}]}. For this form the keys resolve
		// to ORGANIZATION_GETAPPROVER_FORASSIGNEE and ORGANIZATION_GETAPPROVER_VARNAME.
		String eval = ""
						+ "#set ($approverRef = $organization.getAssignmentRefWithPermission($data['" + formKey + "_FORASSIGNEE'], '" + approvePermissionKey + "') )\n"
						+ "{\n"
						+ "    \"processInput\" : [ \n"
						+ "     {\n"
						+ "         \"key\" : \"$data['" + formKey + "_VARNAME']\",\n"
						+ "         \"value\" : $ref.toJsonString($!approverRef, true)\n"
						+ "     }\n"
						+ "  ]\n"
						+ "}";
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		return service;
	}
	/* E N D / ORGANIZATION_GETAPPROVER / ************************************** */
	// ******************************************************************************

	
	// ******************************************************************************
	/* B E G I N / ORGANIZATION_SENDTOASSIGNMENTS / ************************************ */
	public IREPORTSService sendEMailMessageSnippet() {
		String formKey = "ORGANIZATION_SENDTOASSIGNMENTS";
		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, 
				"Nachricht an Kontakte senden", "Sendet eine Nachricht über das interne Chat System an eine Person", 
				"Send Message to contacts", "Sends a message to a person using the internal chat system");	
		// OBJECT field with an orgchart argument; its whole value is handed to
		// sendMessageToAssignments as the recipients.
		reports_Snippets.createFormFieldAndCustomField("ASSIGNMENTS", "Empfänger", "Recepients", BASECustomFieldType.OBJECT, "orgchart", form, true);
		reports_Snippets.createFormFieldAndCustomField("SUBJECT", "Betreff", "Subject", BASECustomFieldType.STRING, form, true);
		reports_Snippets.createFormFieldAndCustomField("DESCRIPTION", "Beschreibung", "Description", BASECustomFieldType.TEXT, form, true);
		// Calls sendMessageToAssignments with recipients, subject and description in that order,
		// and renders its return value as the output, with no empty-object wrapper.
		String eval = "$comm.sendMessageToAssignments($data['ASSIGNMENTS'], $data['SUBJECT'], $data['DESCRIPTION'])";
		IREPORTSService sendMessageServiceForm = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		return sendMessageServiceForm;
	}
	/* E N D / ORGANIZATION_SENDTOASSIGNMENTS / ************************************** */
	// ******************************************************************************
	
	
}
