/*
 * Builds user-experience objects on the server through a shared CockpitHttpClient, all under the
 * context key given at construction: step guides (here called intents), forms, and the steps
 * inside guides. Each builder fills a new local object from its arguments, posts it with postForId
 * and returns the local object. The add-step methods post the new step, attach it to the guide by
 * reference and post the guide again, so the guide must already have been created. The
 * createIntent and createForm overloads all funnel into one full version each, and some of them
 * pair a guide with a report service built through REPORTS_Snippets.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard.IDASHBOARDDashboard;
import io.quavomex.adapter.facade.domain.module_1_1.forms.forms_formdefinition.IFORMSFormDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.IPROCESSProcessDescription;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service.IREPORTSService;
import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport.IREPORTSSimpleReport;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form.IUSERXPForm;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form.USERXPFormImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.IUSERXPStepGuide;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide.USERXPStepGuideImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguidestep.IUSERXPStepGuideStep;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguidestep.USERXPStepGuideStepImpl;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

import org.apache.commons.lang3.StringUtils;

public class USERXP_Snippets {

	private CockpitHttpClient client = null;
	private String contextKey = null;
	/**
	 * Holds the response of the most recent postForId call; every posting method overwrites it.
	 */
	private CockpitHttpResponse<IBASEObject> responseObject = null;
	/**
	 * Creates report services with the same client and context key, so services and guides share
	 * one context.
	 */
	private REPORTS_Snippets reports_Snippets = null;

	public USERXP_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		this.reports_Snippets = new REPORTS_Snippets(this.client, this.contextKey);
	}

	/**
	 * Produces a download intent with one step that starts a newly created service; the guide,
	 * step and service all take their identifiers from the report's external key.
	 */
	public void createDownloadIntent(IREPORTSSimpleReport simpleReport, String context) {
		// For a report with key R1 the expression reads
		// $intent.performDownload('module_1_1-reports-reports_simplereport', 'R1',
		// 'downloadRenderedReport').
		String eval = "$intent.performDownload('module_1_1-reports-reports_simplereport', '"
				+ simpleReport.getObjexternalkey() + "', 'downloadRenderedReport')";
		boolean forInstances = false;

		// The intent is set to apply to instances only when the report names entity types; a null
		// or blank value leaves it false.
		if (StringUtils.isNotBlank(simpleReport.getForEntities())) {
			forInstances = true;
		}

		// The suffixes keep identifiers apart: key R1 gives guide R1INTENT, step R1INTENTSTEP and
		// service R1. The icon is fixed to app-exchange.
		IUSERXPStepGuide intent = createIntent(simpleReport.getObjexternalkey() + "INTENT",
				simpleReport.getSubjectMLString_de(), simpleReport.getSubjectMLString_en(), "app-exchange", null, null,
				null, simpleReport.getForEntities(), context, forInstances);

		// create service
		IREPORTSService downloadService = this.reports_Snippets.createService(simpleReport.getObjexternalkey(),
				simpleReport.getSubjectMLString_de(), simpleReport.getDescriptionMLString_de(),
				simpleReport.getSubjectMLString_en(), simpleReport.getDescriptionMLString_en(), eval, null, null,
				simpleReport.getOutputformat(), false, null);

		// The step is added after the service exists, because the step holds a reference to that
		// service.
		addStepService(intent, simpleReport.getObjexternalkey() + "INTENTSTEP", simpleReport.getSubjectMLString_de(), 
				simpleReport.getSubjectMLString_en(), downloadService);

	}

	/**
	 * Wraps an existing service as an intent. The guide and its single step both reuse the
	 * service's key and names, and the guide also takes the service's icon. The step triggers the
	 * service through the given target with action type triggerIntent.
	 */
	public IUSERXPStepGuide createIntent(IREPORTSService reportsService, String forEntities, String context, boolean forInstances,
			USERXPActionTarget target) {
		IUSERXPStepGuide stepGuide = this.createIntent(reportsService.getObjexternalkey(),
				reportsService.getSubjectMLString_de(), reportsService.getSubjectMLString_en(),
				reportsService.getObjicon(), null, null, null, forEntities, context, forInstances);
		
		USERXPActionType actionType = USERXPActionType.triggerIntent;

		this.addStepService(stepGuide, reportsService.getObjexternalkey(), reportsService.getSubjectMLString_de(), reportsService.getSubjectMLString_en(), reportsService, 
				target, actionType);
		return stepGuide;
	}

	/**
	 * Shortcut with no style, tags, precondition or entity restriction, and forInstances false.
	 */
	public IUSERXPStepGuide createIntent(String contextIdentifier, String nameDE, String nameEN, String icon, String context) {
		return this.createIntent(contextIdentifier, nameDE, nameEN, icon, null, null, null, null, context, false);
	}

	/**
	 * Full version behind all the other createIntent overloads. The identifier is passed to the
	 * constructor twice, and the guide is posted before it is returned, so steps can be added to
	 * it right away.
	 */
	public IUSERXPStepGuide createIntent(String contextIdentifier, String nameDE, String nameEN, String icon,
			String styleName, String tags, String forPrecondition, String forEntities, String context,
			boolean forInstances) {
		IUSERXPStepGuide stepGuide = new USERXPStepGuideImpl(contextKey, contextIdentifier, contextIdentifier);
		stepGuide.setSubjectMLString_de(nameDE);
		stepGuide.setSubjectMLString_en(nameEN);
		stepGuide.setTags(tags);
		stepGuide.setForPrecondition(forPrecondition);
		stepGuide.setForEntities(forEntities);
		stepGuide.setForInstances(forInstances);
		stepGuide.setForContexts(context);
		stepGuide.setStyleName(styleName);
		stepGuide.setObjicon(icon);
		responseObject = client.postForId(stepGuide);
		return stepGuide;
	}

	/**
	 * Passes null for both style name and precondition.
	 */
	public IUSERXPStepGuide createIntent(IFORMSFormDefinition form, String icon, String tags, String forEntities, String context, IREPORTSService service, 
			boolean forInstances) {
		return this.createIntent(form, icon, null, tags, null, forEntities, context, service, forInstances);
	}

	public IUSERXPStepGuide createIntent(IFORMSFormDefinition form, String icon, String styleName, String tags, String forEntities, String context,
			IREPORTSService service, boolean forInstances) {
		// Passes null precondition, so no authentication wrapper is applied.
		return this.createIntent(form, icon, styleName, tags, null, forEntities, context, service, forInstances);
	}

	public IUSERXPStepGuide createIntent(IFORMSFormDefinition form, String icon, String styleName, String tags, String forPrecondition, String forEntities, String context,
			IREPORTSService service, boolean forInstances) {
		// A bare precondition expression is wrapped so that the template both assigns it and
		// prints it. For example, cond becomes "#set ($isAuthenticated = cond) $!isAuthenticated".
		// A blank value, or one that already starts with #set, passes through unchanged.
		if (StringUtils.isNotBlank(forPrecondition) && !StringUtils.startsWith(forPrecondition, "#set")) {
			forPrecondition = "#set ($isAuthenticated = " + forPrecondition + ") $!isAuthenticated";
		}
		IUSERXPStepGuide intent = createIntent(form.getObjexternalkey(), form.getSubjectMLString_de(),
				form.getSubjectMLString_en(), icon, styleName, tags, forPrecondition, forEntities, context,
				forInstances);
		
		// The step uses the form's external key, the same as the guide. When service is null, the
		// step is still created but has no service reference.
		addStepService(intent, form.getObjexternalkey(), form.getSubjectMLString_de(), form.getSubjectMLString_en(), service);
		return intent;
	}

	/**
	 * Creates a form that points to its base form definition. Unlike the shorter overload, this
	 * one stores forPrecondition exactly as given, without wrapping it.
	 */
	public IUSERXPForm createForm(IFORMSFormDefinition form, String contextIdentifier, String nameDE, String nameEN,
			String icon, String styleName, String tags, String forPrecondition, String forEntities, String context,
			boolean forInstances) {
		IUSERXPForm userForm = new USERXPFormImpl(contextKey, contextIdentifier, contextIdentifier);
		userForm.setSubjectMLString_de(nameDE);
		userForm.setSubjectMLString_en(nameEN);
		userForm.setTags(tags);
		userForm.setForPrecondition(forPrecondition);
		userForm.setForEntities(forEntities);
		userForm.setForInstances(forInstances);
		userForm.setForContexts(context);
		userForm.setStyleName(styleName);
		userForm.setObjicon(icon);
		// Links the base form with a SETBYCONTEXT ObjectRef, the same way the steps below link
		// dashboards, processes and services.
		userForm.setBaseFormRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, form));
		responseObject = client.postForId(userForm);
		return userForm;
	}

	public IUSERXPForm createForm(IFORMSFormDefinition form, String icon, String styleName, String tags, String forPrecondition, String forEntities, 
			String context, boolean forInstances) {
		
		// Uses the same wrapping as in createIntent, so preconditions behave alike for forms and
		// intents.
		if (StringUtils.isNotBlank(forPrecondition) && !StringUtils.startsWith(forPrecondition, "#set")) {
			forPrecondition = "#set ($isAuthenticated = " + forPrecondition + ") $!isAuthenticated";
		}

		IUSERXPForm userForm = createForm(form, form.getObjexternalkey(),
				form.getSubjectMLString_de(), form.getSubjectMLString_en(),
				icon, styleName, tags, forPrecondition, forEntities, context, forInstances
				);
		
		return userForm;
	}
	/**
	 * A plain guide with only names and tags. No entity, context or instance settings are applied
	 * here.
	 */
	public IUSERXPStepGuide createStepGuide(String contextIdentifier, String nameDE, String nameEN, String tags) {
		IUSERXPStepGuide stepGuide = new USERXPStepGuideImpl(contextKey, contextIdentifier, contextIdentifier);
		stepGuide.setSubjectMLString_de(nameDE);
		stepGuide.setSubjectMLString_en(nameEN);
		stepGuide.setTags(tags);
		responseObject = client.postForId(stepGuide);
		return stepGuide;
	}

	/**
	 * Adds a step that opens a dashboard, with the given weight, target and action type.
	 */
	public IUSERXPStepGuideStep addStepOpenDashboard(IUSERXPStepGuide stepGuide, int stepWeight,
			String contextIdentifier, String nameDE, String nameEN, IDASHBOARDDashboard dashboard, USERXPActionTarget target,
			USERXPActionType actionType) {
		IUSERXPStepGuideStep stepGuideStep = new USERXPStepGuideStepImpl(contextKey, contextIdentifier,
				contextIdentifier);
		stepGuideStep.setSubjectMLString_de(nameDE);
		stepGuideStep.setSubjectMLString_en(nameEN);
		stepGuideStep.setStepOpenDashboardRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, dashboard));
		// Weight 0 means unset and becomes 50. Any other value, negative values included, is
		// stored as given: for example, 10 stays 10.
		if (stepWeight == 0) {
			stepGuideStep.setStepWeight(50);
		} else {
			stepGuideStep.setStepWeight(stepWeight);
		}
		stepGuideStep.setStepActionTarget(target);
		stepGuideStep.setStepActionType(actionType);
		// The order matters: the step is posted first so it exists before the guide refers to it.
		// The guide is then posted again so the server copy includes the new step reference.
		responseObject = client.postForId(stepGuideStep);
		stepGuide.addGuidestepsByRef(new ObjectRef(stepGuideStep, true));
		responseObject = client.postForId(stepGuide);
		return stepGuideStep;
	}

	/**
	 * Adds a step that starts a process. Unlike the other step builders, it sets no action target
	 * or action type.
	 */
	public IUSERXPStepGuideStep addStepProcess(IUSERXPStepGuide stepGuide, String contextIdentifier, String nameDE,
			String nameEN, IPROCESSProcessDescription processDescription) {
		IUSERXPStepGuideStep stepGuideStep = new USERXPStepGuideStepImpl(contextKey, contextIdentifier,
				contextIdentifier);
		stepGuideStep.setSubjectMLString_de(nameDE);
		stepGuideStep.setSubjectMLString_en(nameEN);
		stepGuideStep.setStepProcessReferenceStartRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, processDescription));
		responseObject = client.postForId(stepGuideStep);
		stepGuide.addGuidestepsByRef(new ObjectRef(stepGuideStep, true));
		responseObject = client.postForId(stepGuide);
		return stepGuideStep;
	}

	public IUSERXPStepGuideStep addStepService(IUSERXPStepGuide stepGuide, String contextIdentifier, String nameDE, String nameEN,
			IREPORTSService service) {
		// Delegates with null target and null action type.
		return this.addStepService(stepGuide, contextIdentifier, nameDE, nameEN, service, null, null);
	}

	public IUSERXPStepGuideStep addStepService(IUSERXPStepGuide stepGuide, String contextIdentifier, String nameDE, String nameEN,
			IREPORTSService service, USERXPActionTarget target, USERXPActionType actionType) {
		IUSERXPStepGuideStep stepGuideStep = new USERXPStepGuideStepImpl(contextKey, contextIdentifier,
				contextIdentifier);
		stepGuideStep.setSubjectMLString_de(nameDE);
		stepGuideStep.setSubjectMLString_en(nameEN);
		// Without a service, the start reference is left unset, but the step is still posted and
		// attached to the guide.
		if (service != null) {
			stepGuideStep.setStepServiceReferenceStartRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, service));
		}
		stepGuideStep.setStepActionTarget(target);
		stepGuideStep.setStepActionType(actionType);
		responseObject = client.postForId(stepGuideStep);
		stepGuide.addGuidestepsByRef(new ObjectRef(stepGuideStep, true));
		responseObject = client.postForId(stepGuide);
		return stepGuideStep;
	}

}
