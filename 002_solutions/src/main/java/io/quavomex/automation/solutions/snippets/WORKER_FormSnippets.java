/*
 * Builds a form for running a remote worker job and a JSON service that performs the run, both
 * through REPORTS_Snippets with the given client and context key. runJobForm first creates the
 * form, then two enumeration fields for job and worker and two string fields for one name/value
 * parameter. Only after the fields exist does it create the service bound to that form.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

public class WORKER_FormSnippets {

	private CockpitHttpClient client = null;
	private String contextKey = null;
	private CockpitHttpResponse<IBASEObject> responseObject = null;
	private REPORTS_Snippets reports_Snippets = null;

	public WORKER_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		reports_Snippets = new REPORTS_Snippets(this.client, this.contextKey);
	}

	public IREPORTSService runJobForm() {

		IFORMSFormDefinition form = reports_Snippets.createForm("WORKER_RUNJOB", "Remote Job ausführen",
				"Run remote job");

		// The job and worker fields are enumeration fields, each given a type key. Their values
		// reach the template as $data['JOBKEY'] and $data['WORKERKEY'].
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("JOBKEY", "Job", "Job", BASECustomFieldType.ENUMVALUE,
				form, true, "module_1_1-worker-worker_job");
		
		reports_Snippets.createFormFieldAndCustomFieldAndExpression("WORKERKEY", "Worker", "Worker", BASECustomFieldType.ENUMVALUE,
				form, true, "module_1_1-worker-worker_worker");

		// Only one parameter pair is offered. The template passes P1NAME and P1VALUE to
		// addDataEntry.
		reports_Snippets.createFormFieldAndCustomField("P1NAME", "Parameter 1 - Name", "Param 1 - Name", BASECustomFieldType.STRING, form, false);
		reports_Snippets.createFormFieldAndCustomField("P1VALUE", "Parameter 1 - Wert", "Param 1 - Value", BASECustomFieldType.STRING, form, false);

		// The template builds the parameters, sends the request, then prints a JSON object whose
		// processInput list holds one entry keyed jobResult with the response text. The opening
		// brace follows the last #set directly on the same line.
		String eval = "#set ( $params = $worker.createParams() )\n"
				+ "#set ( $parm = $params.addDataEntry($data['P1NAME'], $data['P1VALUE']) )\n"
				+ "#set ( $response = $worker.request($data['JOBKEY'], $data['WORKERKEY'], $params) )" + "{\n"
				+ "    \"processInput\" : [ \n" + "     {\n" + "         \"key\" : \"jobResult\",\n"
				+ "         \"value\" : \"$!response\"\n" + "     }\n" + "  ]\n" + "}";
		// The service is bound to the form and renders JSON, and it is what the method returns.
		IREPORTSService service = reports_Snippets.createServiceForForm(form, eval, REPORTSOutputFormat.JSON);
		
		return service;
	}

}
