/*
 * Creates process-management objects over a CockpitHttpClient: process levels and groups, roles,
 * conditional event triggers, BPMN process models with their descriptions, and proxies that expose
 * a description through a report service. Each method builds domain objects locally, posts them
 * with postForId, and mostly returns the local object; only createProcessRole returns the server's
 * result. Models, descriptions, roles and triggers use the constructor's contextKey, which is also
 * spliced into BPMN candidate groups, while levels and groups use the fixed "C365SHARED" context.
 * createProxy has REPORTS_Snippets build a form and service first, then creates proxy actions that
 * point at that service.
 */
package io.quavomex.automation.solutions.snippets;

import com.google.common.collect.Maps;

import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_conditionaleventtrigger.IPROCESSConditionalEventTrigger;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_conditionaleventtrigger.PROCESSConditionalEventTriggerImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.IPROCESSProcessDescription;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.PROCESSProcessDescriptionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processgroup.IPROCESSProcessGroup;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processgroup.PROCESSProcessGroupImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.IPROCESSProcessLevel;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.PROCESSProcessLevelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel.IPROCESSProcessModel;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel.PROCESSProcessModelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodeltype.PROCESSPROCESSmodeltype;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_role.IPROCESSRole;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_role.PROCESSRoleImpl;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxy.IPROXYProxy;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxy.PROXYProxyImpl;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction.IPROXYProxyAction;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction.PROXYProxyActionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyactiontype.PROXYProxyActionType;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype.BASECustomFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.IUSERXPStepGuide;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.utils.FileUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PROCESS_Snippets {

	private static final Logger LOGGER = LoggerFactory.getLogger(PROCESS_Snippets.class);
	/**
	 * Shared by every method for posting; the same client is handed to the helper snippets built
	 * in the constructor and in createProcessDescriptionAndStepGuide.
	 */
	private CockpitHttpClient client;
	private String contextKey;
	/**
	 * Overwritten by several methods with the latest postForId response; only createProcessRole
	 * reads it back, right after its own post.
	 */
	private CockpitHttpResponse<IBASEObject> responseObject;

	private REPORTS_Snippets reports_Snippets;
	private DASHBOARD_Snippets dashboard_Snippets;

	/**
	 * The helpers are built here with the same client and contextKey, so forms and services
	 * created through reports_Snippets land in this object's context.
	 */
	public PROCESS_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		dashboard_Snippets = new DASHBOARD_Snippets(client, contextKey);
		reports_Snippets = new REPORTS_Snippets(client, contextKey);
	}

	/**
	 * Posts three levels, one per PROCESSLevelGroup, whose identifiers are the group names; each
	 * map key is the same group passed to createProcessLevel.
	 */
	public Map<PROCESSLevelGroup, IPROCESSProcessLevel> createProcessLevels() {
		Map<PROCESSLevelGroup, IPROCESSProcessLevel> processLevels = Maps.newHashMap();
		processLevels.put(PROCESSLevelGroup.MAP,
				createProcessLevel("MAP", "Prozesslandkarte", "Process Map", PROCESSLevelGroup.MAP));
		processLevels.put(PROCESSLevelGroup.BUSINESS, createProcessLevel("BUSINESS", "Strategische Prozesse",
				"Strategic Processes", PROCESSLevelGroup.BUSINESS));
		processLevels.put(PROCESSLevelGroup.TECHNICAL, createProcessLevel("TECHNICAL", "Technische Prozesse",
				"Technical Processes", PROCESSLevelGroup.TECHNICAL));
		return processLevels;
	}

	public IPROCESSProcessDescription createProcessDescription(String contextIdentifier, String nameDE, String nameEN,
			String modelFileLocation) {
		return createProcessDescription(contextIdentifier, nameDE, nameEN, modelFileLocation, false);
	}

	public IPROCESSProcessDescription createProcessDescription(String contextIdentifier, String nameDE, String nameEN,
			String modelFileLocation, boolean deploy) {
		// Every description and trigger, result and success-factor text is passed as null, and the
		// call then posts a TECHNICAL level before building the description.
		return createProcessDescription(contextIdentifier, nameDE, null, nameEN, null, null, null, null, null, null,
				null, modelFileLocation, deploy);
	}

	public IPROCESSProcessDescription createProcessDescription(String contextIdentifier, String nameDE, String descrDE,
			String nameEN, String descrEN, String modelFileLocation, boolean deploy) {
		return createProcessDescription(contextIdentifier, nameDE, descrDE, nameEN, descrEN, null, null, null, null,
				null, null, modelFileLocation, deploy);
	}

	public IPROCESSProcessDescription createProcessDescription(String contextIdentifier, String nameDE,
			String descriptionDE, String nameEN, String descriptionEN, String processTriggerDE, String processTriggerEN,
			String processResultDE, String processResultEN, String processSuccessFactorsDE,
			String processSuccessFactorsEN, String modelFileLocation, boolean deploy) {

		// Each call posts a fresh TECHNICAL level through createProcessLevel and attaches it to
		// the description.
		IPROCESSProcessLevel technicalProcessLevel = createProcessLevel("TECHNICAL", "Technische Prozesse",
				"Technical Processes", PROCESSLevelGroup.TECHNICAL);

		return createProcessDescription(contextIdentifier, nameDE, descriptionDE, nameEN, descriptionEN,
				processTriggerDE, processTriggerEN, processResultDE, processResultEN, processSuccessFactorsDE,
				processSuccessFactorsEN, modelFileLocation, technicalProcessLevel, deploy);
	}

	public IPROCESSProcessDescription createProcessDescription(String contextIdentifier, String nameDE,
			String descriptionDE, String nameEN, String descriptionEN, String processTriggerDE, String processTriggerEN,
			String processResultDE, String processResultEN, String processSuccessFactorsDE,
			String processSuccessFactorsEN, String modelFileLocation, IPROCESSProcessLevel processLevel,
			boolean deploy) {
		// First step: create the process model
		String processModelContent = null;
		String processModelSVG = null;
		// load the process model from the resource file and bind its candidate
		// groups to the context key
		InputStream is = getClass().getResourceAsStream(modelFileLocation);
		if (is != null) {
			processModelContent = FileUtils.getStreamToString(is);
			// With contextKey "SALES", "camunda:candidateGroups=\"local::" becomes
			// "camunda:candidateGroups=\"sales::" wherever it occurs; a null contextKey throws
			// here. If the resource is missing, the model is still posted with null XML.
			processModelContent = StringUtils.replace(processModelContent, "camunda:candidateGroups=\"local::",
					"camunda:candidateGroups=\"" + contextKey.toLowerCase() + "::");

		} else {
			LOGGER.error("Process file {} not found", modelFileLocation);
		}

		// Every ".bpmn20" is replaced, so "/bpmn/order.bpmn20.xml" yields "/bpmn/order.svg.xml"; a
		// location without ".bpmn20" stays unchanged and the same resource is read again.
		String processImageLocation = StringUtils.replace(modelFileLocation, ".bpmn20", ".svg");
		// The SVG is optional: a missing resource or any exception while reading it leaves
		// processModelSVG null without stopping the model post.
		try {
			is = getClass().getResourceAsStream(processImageLocation);
			if (is != null) {
				processModelSVG = FileUtils.getStreamToString(is);
			}
		} catch (Exception e) {
		}

		IPROCESSProcessModel processModel = new PROCESSProcessModelImpl(contextKey, contextIdentifier);
		processModel.setBpmn_xml(processModelContent);
		processModel.setBpmn_svg(processModelSVG);
		processModel.setSubjectMLString_de(nameDE);
		processModel.setDescriptionMLString_de(descriptionDE);
		processModel.setSubjectMLString_en(nameEN);
		processModel.setDescriptionMLString_en(descriptionEN);
		processModel.setModeltype(PROCESSPROCESSmodeltype.BPMN);
		// The model is posted before the description, which then carries the model object itself
		// through setProcessmodel.
		responseObject = client.postForId(processModel);

		// now the process description itself
		IPROCESSProcessDescription processDescription = new PROCESSProcessDescriptionImpl(contextKey,
				contextIdentifier);
		processDescription.setSubjectMLString_de(nameDE);
		processDescription.setDescriptionMLString_de(descriptionDE);
		processDescription.setSubjectMLString_en(nameEN);
		processDescription.setDescriptionMLString_en(descriptionEN);
		processDescription.setProcesstrigger_de(processTriggerDE);
		processDescription.setProcesstrigger_en(processTriggerEN);
		processDescription.setProcessresult_de(processResultDE);
		processDescription.setProcessresult_en(processResultEN);
		processDescription.setProcesssuccessfactors_de(processSuccessFactorsDE);
		processDescription.setProcesssuccessfactors_en(processSuccessFactorsEN);
		// The process id equals contextIdentifier and the version is always "1.0", so a second
		// call with the same identifier posts the same id and version again.
		processDescription.setProcesslevelRef(new ObjectRef(processLevel, true));
		processDescription.setProcessid(contextIdentifier);
		processDescription.setProcessversion("1.0");
		processDescription.setProcessmodel(processModel);
		// The extra "deployBpmn2Model" argument is the only difference between the two branches;
		// deploy defaults to false in the four-argument overload.
		if (deploy) {
			// this will post and deploy in a single call
			responseObject = client.postForId(processDescription, "deployBpmn2Model");
		} else {
			// this will only post the process description as is
			responseObject = client.postForId(processDescription);
		}

		// Returns the locally built object, not the server's response, so fields filled in by the
		// server are not reflected here.
		return processDescription;
	}

	public IPROCESSRole createProcessRole(String contextIdentifier, String nameDE, String nameEN) {
		return createProcessRole(contextIdentifier, nameDE, nameEN, null);
	}

	public IPROCESSRole createProcessRole(String contextIdentifier, String nameDE, String nameEN,
			List<ObjectRef> processRoleDashboards) {
		return createProcessRole(contextIdentifier, nameDE, null, nameEN, null, processRoleDashboards);
	}

	public IPROCESSRole createProcessRole(String contextIdentifier, String nameDE, String descriptionDE, String nameEN,
			String descriptionEN, List<ObjectRef> processRoleDashboards) {
		// contextIdentifier is passed twice, filling both of the constructor's identifier
		// arguments.
		IPROCESSRole processRole = new PROCESSRoleImpl(contextKey, contextIdentifier, contextIdentifier);
		processRole.setSubjectMLString_de(nameDE);
		processRole.setDescriptionMLString_de(descriptionDE);
		processRole.setSubjectMLString_en(nameEN);
		processRole.setDescriptionMLString_en(descriptionEN);

		// A null list and an empty list are treated alike: the dashboards reference is only set
		// when at least one ObjectRef is given.
		if (processRoleDashboards != null && !processRoleDashboards.isEmpty())
			processRole.setDashboardsRef(processRoleDashboards);

		responseObject = client.postForId(processRole);
		// Unlike the other create methods, returns the server's result cast to IPROCESSRole; a
		// result of another type makes the cast throw ClassCastException.
		return (IPROCESSRole) responseObject.getResult();
	}

	public IPROCESSProcessLevel createProcessLevel(String contextIdentifier, String nameDE, String nameEN,
			PROCESSLevelGroup levelGroup) {
		// Levels are always created under the fixed "C365SHARED" context, not this object's
		// contextKey, with contextIdentifier in both identifier arguments.
		IPROCESSProcessLevel level = new PROCESSProcessLevelImpl("C365SHARED", contextIdentifier,
				contextIdentifier);
		level.setSubjectMLString_de(nameDE);
		level.setSubjectMLString_en(nameEN);
		level.setLevelGroup(levelGroup);
		// The post response is discarded; the caller gets the local object.
		client.postForId(level);
		return level;
	}

	public IPROCESSProcessGroup createProcessGroup(String contextIdentifier, String nameDE, String nameEN) {
		// Like process levels, groups use the fixed "C365SHARED" context and return the local
		// object.
		IPROCESSProcessGroup processGroup = new PROCESSProcessGroupImpl("C365SHARED", contextIdentifier);
		processGroup.setSubjectMLString_de(nameDE);
		processGroup.setSubjectMLString_en(nameEN);
		client.postForId(processGroup);
		return processGroup;
	}

	public IPROCESSProcessDescription createProcessDescriptionAndStepGuide(String contextIdentifier, String nameDE,
			String nameEN, String tags, String modelFileLocation) {
		// Always deploys, and the description must exist first because it is passed into
		// addStepProcess below.
		IPROCESSProcessDescription processDescription = createProcessDescription(contextIdentifier, nameDE, nameEN,
				modelFileLocation, true);
		USERXP_Snippets userxp_Snippets = new USERXP_Snippets(client, contextKey);
		// The step guide reuses the description's identifier and names; tags are passed through
		// only to the guide.
		IUSERXPStepGuide stepGuide = userxp_Snippets.createStepGuide(contextIdentifier, nameDE, nameEN, tags);
		userxp_Snippets.addStepProcess(stepGuide, contextIdentifier, nameDE, nameEN, processDescription);
		return processDescription;
	}

	public IPROCESSConditionalEventTrigger createTrigger(String contextIdentifier, String nameDE, String nameEN,
			int sortOrder, String preCondition, String action) {
		// Both include-services values are passed as null.
		return createTrigger(contextIdentifier, nameDE, nameEN, sortOrder, preCondition, null, action, null);
	}

	public IPROCESSConditionalEventTrigger createTrigger(String contextIdentifier, String nameDE, String nameEN,
			int sortOrder, String preCondition, String preConditionInclude, String action, String actionInclude) {
		// Uses the field contextKey; sortOrder is stored as given, with no range check.
		IPROCESSConditionalEventTrigger trigger = new PROCESSConditionalEventTriggerImpl(contextKey, contextIdentifier,
				contextIdentifier);
		trigger.setSubjectMLString_de(nameDE);
		trigger.setSubjectMLString_en(nameEN);
		trigger.setTriggerSortOrder(sortOrder);
		trigger.setTriggerprecondition(preCondition);
		trigger.setTriggerpreconditionIncludeServices(preConditionInclude);
		trigger.setTriggeraction(action);
		trigger.setTriggeractionIncludeServices(actionInclude);
		client.postForId(trigger);
		return trigger;
	}

	public IPROXYProxy createProxy(String contextKey, String configIdentifier, String contextIdentifierPrefix,
			String nameDE, String nameEN) {

		// The template looks up an alias by contextIdentifierPrefix and the COCKPITID form value,
		// takes its redirectToObject as $processId, and renders a fixed report for it. The proxy's
		// view action fills COCKPITID from $params['contextId'].
		String eval = "#set ( $processId = $domain.getInstanceByContext('module_1_1-system-base-base_alias', '"
				+ contextIdentifierPrefix + "', $data['COCKPITID']).redirectToObject )\n"
				+ "$reports.getReportAsString('4K2T6W-2016-04-08_01', $processId)";

		// Makes the domain and reports objects available to the template under the names it uses.
		String evalInclude = "domain => domain,\n" + "reports => reports";

		// The form and the service share the identifier contextIdentifierPrefix +
		// "_PROCESSDESCRIPTION", e.g. "HR_PROCESSDESCRIPTION" for prefix "HR".
		IFORMSFormDefinition form = reports_Snippets
				.createForm(contextIdentifierPrefix + "_PROCESSDESCRIPTION", "Prozessbeschreibung", "Process Description");
		// Adds the string field COCKPITID that the template reads through $data['COCKPITID'].
		reports_Snippets.createFormFieldAndCustomField("COCKPITID", "Prozessbeschreibung Objekt ID",
				"Process Description Object ID", BASECustomFieldType.STRING, form, true);

		IREPORTSService processDescriptionService = reports_Snippets.createService(
				// identification
				contextIdentifierPrefix + "_PROCESSDESCRIPTION",
				// subject/description
				"Prozessbeschreibung abrufen", "Gibt die Prozessbeschreibung zurück", "Process Description",
				"Returns the process description",
				// evaluation of report
				eval,
				// evaluation includes
				evalInclude,
				// report form
				form,
				// output format
				REPORTSOutputFormat.HTML,
				// development mode
				false,
				// executable context role
				null);

		// proxy item:
		IPROXYProxy proxy = new PROXYProxyImpl(contextKey, configIdentifier);
		proxy.setObjexternalkey(contextIdentifierPrefix);
		proxy.setSubjectMLString_de(contextIdentifierPrefix + " Prozess-Proxy");
		proxy.setDescriptionMLString_de(
				"Der " + nameDE + " Proxy ermöglicht den direkten Zugriff auf Prozessbeschreibungen");
		proxy.setSubjectMLString_en(contextIdentifierPrefix + " Process-Proxy");
		proxy.setDescriptionMLString_en(
				"The " + nameEN + " Proxy provides direct access to the process description");
		// First post of the proxy, before any action is attached.
		client.postForId(proxy);

		// Service-call action: its endpoint reference points at the service, and the posted body
		// maps the request's contextId parameter to the COCKPITID form field, so "/…?contextId=X"
		// yields COCKPITID = X for the report.
		IPROXYProxyAction action = new PROXYProxyActionImpl(contextKey, configIdentifier + "View");
		action.setActionType(PROXYProxyActionType.SERVICECALL);
		action.setObjexternalkey("view");
		action.setRedirectToUrlFallback("/module_1_1/process/process_processdescription/pyramid");
		action.setSubjectMLString_de("Prozessbeschreibung anzeigen");
		action.setSubjectMLString_en("Show process description");
		action.setProxyEndPointPost("{\n" + "  \"data\": [\n" + "    {\n" + "      \"key\": \"COCKPITID\",\n"
				+ "      \"value\": \"$params['contextId']\"\n" + "    }\n" + "  ]\n" + "}");
		action.setProxyEndPointStepGuideRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, processDescriptionService));
		// Each action is posted on its own before being added to the proxy.
		client.postForId(action);
		proxy.addProxyActions(action);

		// redirect action
		action = new PROXYProxyActionImpl(contextKey, configIdentifier + "edit");
		action.setActionType(PROXYProxyActionType.REDIR);
		action.setObjexternalkey("edit");
		action.setSubjectMLString_de("Prozessbeschreibung bearbeiten");
		action.setSubjectMLString_en("Edit process description");
		action.setRedirectToUrlFallback("/module_1_1/system/base/base_alias/createalias");
		client.postForId(action);
		proxy.addProxyActions(action);

		// Second post of the proxy, after both actions were added, so this post carries the action
		// list.
		client.postForId(proxy);
		return proxy;
	}

}
