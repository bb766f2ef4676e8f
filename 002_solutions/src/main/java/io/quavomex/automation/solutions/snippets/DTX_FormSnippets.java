/*
 * Builds data exchange forms and the reporting services behind them. Each public method follows
 * the same order: it creates a form, adds the fields, builds a Velocity-style template that reads
 * the submitted values from $data, and creates a service for the form with that template. Most
 * methods then tag the service with integration names through processTags, which posts the service
 * again. The two intent methods instead wrap their service in a step guide for a data exchange
 * object. All helpers are built from the same client and context key, so every form, field and
 * service goes to the same backend context.
 */
package io.quavomex.automation.solutions.snippets;

import com.beust.jcommander.internal.Lists;

import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person.CRMPersonImpl;
import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person.ICRMPerson;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contributor.DTXContributorImpl;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contributor.IDTXContributor;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldtype.DTXSyncFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.IUSERXPStepGuide;
import io.quavomex.adapter.facade.snippets.Field;
import io.quavomex.automation.solutions.utils.IntegrationUtils;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.communication.http.exception.ConfigMissingException;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DTX_FormSnippets {

	/**
	 * Used here only by processTags, to post a service a second time once its tags have been set.
	 */
	private CockpitHttpClient client;
	private REPORTS_Snippets reports_Snippets;
	private DTX_Snippets dtx_Snippets;
	private USERXP_Snippets userxp_Snippets;

	/**
	 * The three snippet helpers share this client and context key, so the objects created through
	 * any of them land in the same context.
	 */
	public DTX_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.reports_Snippets = new REPORTS_Snippets(client, contextKey);
		this.dtx_Snippets = new DTX_Snippets(client, contextKey);
		this.userxp_Snippets = new USERXP_Snippets(client, contextKey);
	}

	/**
	 * this will generate a service and form that takes a contributor and creates
	 * it. The returned process input holds the identifier of the resulting item.
	 */
	public IREPORTSService createNewUserService() {

		IFORMSFormDefinition form = this.reports_Snippets.createForm("CCM_NEWUSER", //
			"User erstellen", //
			"Legt ein neues Benutzerkonto an.", //
			"Create User", //
			"Create a new user account.");

		// The field keys given here must match the $data keys read by the template below.
		// "userFrstname" is spelled the same way in both places, so renaming it on one side leaves
		// the template reading an empty value. CONTEXTKEY picks the connection on which callAction
		// runs.
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("userId", "Benutzername",
			"User ID",
			BASECustomFieldType.STRING, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("userFrstname", "Vorname",
			"First name",
			BASECustomFieldType.STRING, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("userLastname", "Nachname",
			"Last name",
			BASECustomFieldType.STRING, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("userEMail", "E-Mail Adresse",
			"E-Mail",
			BASECustomFieldType.STRING, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("userPassword", "Passwort / Auth",
			"Password / Auth",
			BASECustomFieldType.STRING, form, true);

		ICRMPerson person = new CRMPersonImpl();
		person.setFirstname("C365_Test_Firstname");
		person.setLastname("C365_Test_Lastname");
		IDTXContributor contributor = new DTXContributorImpl();
		contributor.setUserId("c365_test_user_001");
		contributor.setEmailAddress("c365_test_user_001@mail.example");
		contributor.setUserPass("authSourceId=1");
		contributor.addRelatedPersons(person);

		// The template creates a contributor and a person from the form values and links the
		// person to the contributor. It then runs the NEWUSER action and renders JSON with one
		// processInput entry. The value path goes through result.result, two levels deep. The
		// quiet reference $! renders an empty string instead of the literal reference when that
		// path is null.
		String eval = "#set ( $contributor = $base.create(\"module_1_1-dataexchange-dtx_contributor\") )\n"
				+ "$contributor.setUserId($data[\"userId\"])\n" + "$contributor.setEmailAddress($data[\"userEMail\"])\n"
				+ "$contributor.setUserPass($data[\"userPassword\"])" + "\n" + "#set ( $person = $base.create(\"module_1_1-crm-crm_person\") )\n"
				+ "$person.setFirstname($data[\"userFrstname\"])\n" + "$person.setLastname($data[\"userLastname\"])" + "\n"
				+ "$contributor.addRelatedPersons($person)\n" + "#set ($result = $dtx.callAction($data[\"CONTEXTKEY\"], \"NEWUSER\", $contributor) )"
				+ "\n{\n" + "    \"processInput\" : [ \n" + "     {\n" + "         \"key\" : \"redmineUserId\",\n"
				+ "         \"value\" : \"$!result.result.itemIdentifier\"\n" + "     }\n" + "  ]\n" + "}";
		// Passed to the six-argument overload of createServiceForForm, which takes a mapping
		// string and a precondition that the other methods do not supply.
		String precondition = "";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
			"dtx => dtx", REPORTSOutputFormat.JSON, true,
			precondition);

		// A single list gives the tag string "integrations:redmine" once processTags strips the
		// list brackets.
		List<String> additional = Lists.newArrayList();
		additional.add("integrations:redmine");
		this.processTags(service, additional);

		return service;
	}

	/**
	 * generates a service that creates a ticket or simple requirement for all
	 * ticket adapters
	 */
	public IREPORTSService createSimpleTicketService() {
		IFORMSFormDefinition form = this.reports_Snippets.createForm("CCM_CREATETICKET", //
			"Ticket oder Anforderung erstellen", //
			"Erstellt ein Ticket oder Requirement in einem angebundenen Tool.", //
			"Create a Ticket / Requirement", //
			"Creates a new ticket or a simple requirement in a connected tool.");

		// ENTITY names the type that $base.create instantiates in the template. DESCRIPTION is the
		// only optional field, because its required flag is false.
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ENTITY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ITEMTYPENAME, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.SUMMARY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION, form, false);

		// Summary and description are set only through the German ML-string setters.
		// pushDirectly's result is read as result.itemIdentifier, one level deep, unlike the
		// result.result path in createNewUserService.
		String eval = "#set ($ticket = $base.create($data[\"ENTITY\"]))\n"
				+ "$ticket.setItemTypeName($data[\"ITEMTYPENAME\"])\n" + "$ticket.setSubjectMLString_de($data[\"SUMMARY\"])\n"
				+ "$ticket.setDescriptionMLString_de($data[\"DESCRIPTION\"])" + //
				"\n" + "#set ($result = $dtx.pushDirectly($data[\"CONTEXTKEY\"], $ticket) )\n{\n" + "    \"processInput\" : [ \n" + "     {\n"
				+ //
				"         \"key\" : \"newTicketKey\",\n" + //
				"         \"value\" : \"$!result.itemIdentifier\"\n" + "     }\n" + "  ]\n}";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
			REPORTSOutputFormat.JSON, true);

		List<String> additional = Lists.newArrayList();
		additional.add("integrations:ibm-jazz-dng");
		// Two lists are passed, so the tags joined by processTags are the ticket adapter names
		// followed by the extra DNG tag.
		this.processTags(service, IntegrationUtils.getTicketAdapters(), additional);

		return service;
	}

	/**
	 * generates a service that creates a ticket with team and iteration for RTC
	 * and Jira
	 */
	public IREPORTSService createSimpleTicketServiceForRTC() {
		IFORMSFormDefinition form = this.reports_Snippets.createForm("CCM_CREATETICKETFORTEAM", //
			"Ticket mit Team und Iteration erstellen", //
			"Erstellt ein Ticket mit Team und Iteration", //
			"Create Ticket with Team and Iteraiton", //
			"Creates a ticket with team and iteration.");

		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ENTITY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ITEMTYPENAME, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.SUMMARY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION, form, false);
		// TEAMAREA and PLANNEDFOR are read by the template and passed to setTeamAreaName and
		// setPlannedForName on the new ticket.
		this.reports_Snippets.createFormFieldAndCustomField("TEAMAREA", "Team / Für",
			"Team / Filed Against",
			BASECustomFieldType.STRING, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("PLANNEDFOR", "Sprint / Iteration",
			"Sprint / ITERATION",
			BASECustomFieldType.STRING, form, true);

		// Same flow as createSimpleTicketService, with two more setters for the team area and the
		// planned-for names before the push.
		String eval = "#set ($ticket = $base.create($data[\"ENTITY\"]))\n"
				+ "$ticket.setItemTypeName($data[\"ITEMTYPENAME\"])\n" + "$ticket.setSubjectMLString_de($data[\"SUMMARY\"])\n"
				+ "$ticket.setDescriptionMLString_de($data[\"DESCRIPTION\"])" //
				+ "\n$ticket.setTeamAreaName($data[\"TEAMAREA\"])" + "\n$ticket.setPlannedForName($data[\"PLANNEDFOR\"])" + //
				"\n" + "#set ($result = $dtx.pushDirectly($data[\"CONTEXTKEY\"], $ticket) )\n{\n" + "    \"processInput\" : [ \n" + "     {\n"
				+ //
				"         \"key\" : \"newTicketKey\",\n" + //
				"         \"value\" : \"$!result.itemIdentifier\"\n" + "     }\n" + "  ]\n}";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
			REPORTSOutputFormat.JSON, true);

		List<String> additional = Lists.newArrayList();
		additional.add("integrations:ibm-jazz-rtc");
		additional.add("integrations:atlassian-jira");
		// Only these two fixed tags are applied; no adapter list from IntegrationUtils is added.
		this.processTags(service, additional);

		return service;
	}

	public IREPORTSService triggerJobService() {
		IFORMSFormDefinition form = this.reports_Snippets.createForm("CCM_RUNJOB", //
			"Job ausführen", //
			"Jobs ermöglichen es, regelmäßig automatisiert Aktionen auszuführen.", //
			"Run job", //
			"Jobs are used to periodically run automated tasks.");

		// The submitted JOBKEY value is passed unchanged to startRunJob. The last argument gives
		// the job entity type name as the expression for this field.
		this.reports_Snippets.createFormFieldAndCustomFieldAndExpression("JOBKEY", "Data Exchange Job",
			"Data Exchange Job",
			BASECustomFieldType.STRING, form, true, "module_1_1-dataexchange-dtx_job");

		// The template produces no processInput block, so the service output is whatever
		// startRunJob renders.
		String eval = "$dtx.startRunJob($data[\"JOBKEY\"])";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
			REPORTSOutputFormat.JSON, true);

		// Tagged with every adapter name that IntegrationUtils returns.
		this.processTags(service, IntegrationUtils.getAllAdapters());

		return service;
	}

	public IREPORTSService triggerQueryService() {
		IFORMSFormDefinition form = this.reports_Snippets.createForm("CCM_RUNQUERY", //
			"Abfrage in Tools ausführen", //
			"Über Abfragen werden aus externen Tools Daten nach Cockpit365 übernommen. " + //
					"Diese Daten ermöglichen es dann, Prozesse auszulösen oder andere Aktionen zu initiieren.", //
			"Run query in external tool", //
			"External queries are used for importing data to Cockpit365. The data can be used to run processes oder perform other activities.");

		this.reports_Snippets.createFormFieldAndCustomFieldAndExpression("QUERYKEY", "Data Exchange Query",
			"Data Exchange Query",
			BASECustomFieldType.STRING, form, true,
			"module_1_1-dataexchange-dtx_contentproviderquery");

		// Takes the query key from the form field, while runQueryIntent takes it from the request
		// parameter objId.
		String eval = "$dtx.startRunQueryRest($data[\"QUERYKEY\"])";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval,
			REPORTSOutputFormat.JSON, true);

		this.processTags(service, IntegrationUtils.getAllAdapters());

		return service;
	}

	/**
	 * The query to run comes from the request parameter objId instead of a form field, so it is
	 * supplied where the intent is invoked. The intent is bound to the content provider query
	 * type. The service is created with the last flag false, unlike the tagged services, and it is
	 * never passed to processTags.
	 */
	public IUSERXPStepGuide runQueryIntent() {
		String formKey = "CCM_RUNQUERYINTENT";
		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey,
			"Tool Import ausführen",
			"Führt den aktuellen Import aus, um Daten aus dem externen Tool zu importieren und auf Änderungen zu reagieren.",
			"Run tool query",
			"Perforn an import from the remote tool.");
		// Both fields are FLOAT custom fields. The template passes their values straight through
		// as the start index and the batch size of startRunQueryJobRest.
		this.reports_Snippets.createFormFieldAndCustomField("IMPORT_STARTINDEX", "Import beginnen bei Index",
			"Start Import at index",
			BASECustomFieldType.FLOAT, form, true, null);
		this.reports_Snippets.createFormFieldAndCustomField("IMPORT_BATCHSIZE", "Anzahl der Import Elemente",
			"Number of import elements",
			BASECustomFieldType.FLOAT, form, true, null);
		String eval = "$dtx.startRunQueryJobRest($!params['objId'], $data[\"IMPORT_STARTINDEX\"], $data[\"IMPORT_BATCHSIZE\"])";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, false);
		IUSERXPStepGuide intent = this.userxp_Snippets.createIntent(form, "play", null,
			"module_1_1-dataexchange-dtx_contentproviderquery", "sidebar objectlist genericform",
			service, true);
		return intent;
	}

	public IUSERXPStepGuide runJobIntent() {
		String formKey = "CCM_RUNJOBINTENT";
		// The three-argument createForm has no descriptions, and no fields are added, because the
		// template reads only objId from the request parameters.
		IFORMSFormDefinition form = this.reports_Snippets.createForm(formKey, "Job ausführen", "Run Job");
		String eval = "$dtx.startRunJob($!params['objId'])";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON, false);
		IUSERXPStepGuide intent = this.userxp_Snippets.createIntent(form, "play", null,
			"module_1_1-dataexchange-dtx_job", "sidebar objectlist genericform",
			service, true);
		return intent;
	}

	/**
	 * Two steps must run in this order: first the sync field group is created, then the form is
	 * created with the same key "CCM_TRANSITIONSTATE".
	 */
	public IREPORTSService createStateTransitionService() throws ConfigMissingException {
		// FIRST, create a synchronisation group for this function
		String key = "CCM_TRANSITIONSTATE";
		String nameDE = "Statusübergang veranlassen";
		String descDE = "Führt einen Statusübergang für ein Element im angebundenen Tool durch. Falls der Statusübergang im Tool " + //
				"nicht erlaubt ist, kann dieser nicht erfolgen.";
		String nameEN = "Transition state";
		String descEN = "Performs a state transition for an element in the connected tool. In case the transition is not allowed in the tool " + //
				"it cannot be performed.";

		// The sync field group holds only the current status field.
		List<Field> fields = Lists.newArrayList();
		fields.add(new Field(DTXSyncFieldType.CURRENTSTATUS));
		this.dtx_Snippets.createSyncFieldGroup(key, nameDE, nameEN, null, fields);

		// SECOND, create a form for it that uses that group

		IFORMSFormDefinition form = this.reports_Snippets.createForm(key, //
			nameDE, descDE, nameEN, descEN);

		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ENTITY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ITEMIDENTIFIER, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.TARGETSTATE, form, true);

		// The template first looks for an existing item by entity, context and identifier. If one
		// is found, its state name is set and it is pushed with the TRANSITION_STATE marker.
		// Otherwise a new object of the entity type is created with the identifier and target
		// state and pushed directly to the context. No processInput JSON is rendered.
		String eval = "#set ( $ticket = $domain.getByContext($data['ENTITY'], $data['CONTEXTKEY'], $data['ITEMIDENTIFIER']) )\n" + //
				"#if ($ticket)\n" + //
				"$!ticket.setCurrentstatename(\"$data['TARGETSTATE']\")\n" + //
				"$dtx.push($!ticket, \"TRANSITION_STATE\")\n" + //
				"#else\n" + //
				"#set ($ticket = $base.create($data[\"ENTITY\"]))\n" + "$ticket.setItemIdentifier($data[\"ITEMIDENTIFIER\"])\n" + //
				"$ticket.setCurrentstatename($data[\"TARGETSTATE\"])\n" + //
				"$dtx.pushDirectly($data[\"CONTEXTKEY\"], $ticket)" + //
				"#end";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form,
			eval, REPORTSOutputFormat.JSON, true);

		List<String> additional = Lists.newArrayList();
		additional.add("integrations:ibm-jazz-dng");
		// Uses the same tag set as createSimpleTicketService: the ticket adapter names plus the
		// DNG tag.
		this.processTags(service, IntegrationUtils.getTicketAdapters(), additional);

		return service;

	}

	/**
	 * The template pulls the item and renders its current state as ticketState. ticketStateMatches
	 * is true when that state equals EXPECTEDSTATENAME with case ignored. For example, a pulled
	 * "Closed" against an expected "closed" gives true. When the pull yields no state, the quiet
	 * reference renders an empty string, and the comparison runs on that.
	 */
	public IREPORTSService pullandcheckstateService() {
		String key = "PULL_AND_VERIFY_STATUS";
		String nameDE = "Status von Ticket abfragen";
		String nameEN = "Request ticket state";

		IFORMSFormDefinition form = this.reports_Snippets.createForm(key, //
			nameDE, nameEN);

		// No ENTITY field is needed, because pullOnly takes only the context key and the item
		// identifier.
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.CONTEXTKEY, form, true);
		this.reports_Snippets.createDefaultField(REPORTS_DefaultFields.ITEMIDENTIFIER, form, true);
		this.reports_Snippets.createFormFieldAndCustomField("EXPECTEDSTATENAME", "Ist der Status = X ?",
			"Is State = X ?",
			BASECustomFieldType.STRING, form, true);

		String eval = "#set ( $result = $dtx.pullOnly($data['CONTEXTKEY'], $data['ITEMIDENTIFIER']))\n" + //
				"{\n" + //
				"    \"processInput\" : [ \n" + //
				"     {\n" + //
				"         \"key\" : \"ticketState\",\n" + //
				"         \"value\" : \"$!result.result.currentstatename\"\n" + //
				"     },\n" + //
				"     {\n" + //
				"         \"key\" : \"ticketStateMatches\",\n" + //
				"#if ($str.equalsIgnoreCase($!result.result.currentstatename, $data['EXPECTEDSTATENAME']))" + //
				"         \"value\" : true\n" + //
				"#else" + //
				"         \"value\" : false\n" + //
				"#end" + //
				"     }\n" + //
				"  ]\n" + //
				"}";

		IREPORTSService service = this.reports_Snippets.createServiceForForm(form,
			eval, REPORTSOutputFormat.JSON, true);

		this.processTags(service, IntegrationUtils.getTicketAdapters());

		return service;

	}

	// joins the elements of all given lists into one comma separated tag string
	private void processTags(IREPORTSService service, List<?>... tags) {
		// Joins the lists in the order given. Each list's toString has its outer brackets removed
		// by substringBetween. For example, a list printing as "[a, b]" followed by one printing
		// as "[c]" gives "a, b,c". The comma between lists is added only after something non-blank
		// has been collected, so an empty leading list adds no leading comma.
		if (tags != null) {
			String tagsString = "";
			for (List<?> tagList : tags) {
				if (StringUtils.isNotBlank(tagsString)) {
					tagsString += ",";
				}
				// substringBetween returns null when the brackets are missing. String
				// concatenation would then append the text "null".
				tagsString += StringUtils.substringBetween(tagList.toString(), "[", "]");
			}
			// Tags are written, and the service posted again, only when something non-blank was
			// collected; otherwise the service keeps whatever tags it already had. The German and
			// English tag fields always get the same string.
			if (StringUtils.isNotBlank(tagsString)) {
				service.setTags_de(tagsString);
				service.setTags_en(tagsString);
				client.postForId(service);
			}
		}
	}

}
