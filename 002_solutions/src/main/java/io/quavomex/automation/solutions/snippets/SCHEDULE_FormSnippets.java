/*
 * Builds a "create event" form with fields for event type, title, description, start, end and
 * assignee. It then adds a JSON service whose eval passes the submitted values to a schedule
 * create call, and an intent that links the form to that service. Both helper objects share this
 * client and context key. The form must come first, because each field call references it and
 * re-posts it. The service needs the form, and the intent needs both.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCHEDULE_FormSnippets {

	private static final Logger LOGGER = LoggerFactory.getLogger(SCHEDULE_FormSnippets.class);

	private CockpitHttpClient client;
	private String contextKey;

	private CockpitHttpResponse<IBASEObject> responseObject;
	private USERXP_Snippets userxp_Snippets;
	private REPORTS_Snippets reports_Snippets;

	public SCHEDULE_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		// Both helpers post through the same client under the same context key, so everything they
		// create lands in one context.
		this.reports_Snippets = new REPORTS_Snippets(this.client, this.contextKey);
		this.userxp_Snippets = new USERXP_Snippets(this.client, this.contextKey);
	}

	public IREPORTSService createEventBlock() {

		String formKey = "SCHEDULE_CREATEEVENT";

		IFORMSFormDefinition form = reports_Snippets.createForm(formKey, "Ereignis erstellen",
				 "Create event");

		// The event type choices come from a search over event types, keyed by cockpitId, with the
		// whole instance as the value.
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("EVENT_EVENTTYPE", "Ereignistyp", "Event Type",
				BASECustomFieldType.STRING, form, true, "module_1_1-schedule-schedule_eventtype", "cockpitId");
		reports_Snippets.createFormFieldAndCustomField("EVENT_TITLE", "Ereignis Titel", "Event Title", BASECustomFieldType.STRING,
				form, true);
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.DESCRIPTION, form, false);
		reports_Snippets.createFormFieldAndCustomField("EVENT_EVENTFROM", "Ereignis von", "Event from",
				BASECustomFieldType.TIMESTAMP, form, true);
		reports_Snippets.createFormFieldAndCustomField("EVENT_EVENTUNTIL", "Ereignis bis", "Event until",
				BASECustomFieldType.TIMESTAMP, form, true);
		
		reports_Snippets.createDefaultField(REPORTS_DefaultFields.ASSIGNEE_ASSIGNMENT, form, false);

		// The eval reads the submitted values by the field keys created above, such as
		// 'EVENT_TITLE' and 'DESCRIPTION'. Renaming a field key means changing this text too.
		String eval = "#set ($event = $schedule.createEvent($data['EVENT_TITLE'], $data['DESCRIPTION'], $data['EVENT_EVENTTYPE'], $data['EVENT_EVENTFROM'], $data['EVENT_EVENTUNTIL']))"
				+ "\n{\n"
				+ "}";
		IREPORTSService service = this.reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);

		// The intent is created last, because it receives both the form and the posted service.
		this.userxp_Snippets.createIntent(form, "checkmark-circle", null, "module_1_1-comm-comm_message",
		"message", service, true);
		
		return service;
	}

}
