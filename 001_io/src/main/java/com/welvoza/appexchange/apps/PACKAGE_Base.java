/*
 * Sets up one connection to the REST service and builds a set of snippet library objects that all
 * share that connection's client and context key. A subclass calls one of the prepare methods. It
 * fills the two base paths from the user's home directory, resets the client and initialises the
 * connection, passing a snippet folder derived from the domain code. It then calls
 * prepareSnippetLibs. Every library field stays null until prepareSnippetLibs has run. Callers
 * reach the libraries through the public fields or through the few getters.
 */
package com.welvoza.appexchange.apps;

import io.quavomex.automation.solutions.snippets.AUDITLOG_Snippets;
import io.quavomex.automation.solutions.snippets.CASE_FormSnippets;
import io.quavomex.automation.solutions.snippets.CCM_FormSnnippets;
import io.quavomex.automation.solutions.snippets.CHAT_FormSnippets;
import io.quavomex.automation.solutions.snippets.CHAT_Snippets;
import io.quavomex.automation.solutions.snippets.COMM_FormSnippets;
import io.quavomex.automation.solutions.snippets.CONTENT_FormSnippets;
import io.quavomex.automation.solutions.snippets.CONTENT_Snippets;
import io.quavomex.automation.solutions.snippets.DASHBOARD_FormSnippets;
import io.quavomex.automation.solutions.snippets.DASHBOARD_Snippets;
import io.quavomex.automation.solutions.snippets.DTX_FormSnippets;
import io.quavomex.automation.solutions.snippets.DTX_SetupFormSnippts;
import io.quavomex.automation.solutions.snippets.DTX_Snippets;
import io.quavomex.automation.solutions.snippets.FICO_FormSnippets;
import io.quavomex.automation.solutions.snippets.KPI_FormSnippets;
import io.quavomex.automation.solutions.snippets.KPI_Snippets;
import io.quavomex.automation.solutions.snippets.ORGANIZATION_FormSnippets;
import io.quavomex.automation.solutions.snippets.ORGANIZATION_Snippets;
import io.quavomex.automation.solutions.snippets.PROCESS_Snippets;
import io.quavomex.automation.solutions.snippets.PROJECT_Snippets;
import io.quavomex.automation.solutions.snippets.REPORTS_Snippets;
import io.quavomex.automation.solutions.snippets.SCHEDULE_FormSnippets;
import io.quavomex.automation.solutions.snippets.TASK_FormSnippets;
import io.quavomex.automation.solutions.snippets.TESTING_FormSnippets;
import io.quavomex.automation.solutions.snippets.USERXP_Snippets;
import io.quavomex.automation.solutions.snippets.WORKER_FormSnippets;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.communication.http.RestApiClientBase;
import io.quavomex.communication.http.exception.ConfigMissingException;

public class PACKAGE_Base extends RestApiClientBase {

	public static final String currentCockpitVersion = "5.1.0.2164";

	public AUDITLOG_Snippets      auditlog_Snippets;
	public DTX_Snippets           dtx_Snippets;
	public DTX_FormSnippets       dtx_FormSnippets;
	public DTX_SetupFormSnippts   dtx_SetupFormSnippets;
	public DASHBOARD_FormSnippets dashboard_FormSnippets;
	public DASHBOARD_Snippets     dashboard_Snippets;
	public CASE_FormSnippets      case_FormSnippets;
	public CCM_FormSnnippets      ccm_FormSnippets;
	public CONTENT_FormSnippets   content_FormSnippets;
	public CHAT_Snippets      	 chat_Snippets;
	public CHAT_FormSnippets      chat_FormSnippets;
	public COMM_FormSnippets      comm_FormSnippets;
	public FICO_FormSnippets      fico_FormSnippets;
	public PROCESS_Snippets       process_Snippets;
	public PROJECT_Snippets       project_Snippets;
	public REPORTS_Snippets       reports_Snippets;
	public ORGANIZATION_Snippets  organization_Snippets;
	public ORGANIZATION_FormSnippets  organization_FormSnippets;
	public USERXP_Snippets        userxp_Snippets;
	public CONTENT_Snippets       content_Snippets;
	public KPI_Snippets       	 kpi_Snippets;
	public KPI_FormSnippets       kpi_FormSnippets;
	public SCHEDULE_FormSnippets  schedule_Snippets;
	public TASK_FormSnippets      task_FormSnippets;
	public TESTING_FormSnippets   testing_FormSnippets;
	public WORKER_FormSnippets    worker_FormSnippets;
	/**
	 * Null until prepare runs; it has no trailing slash, so paths built from it add their own "/".
	 */
	protected String                 uploadBasePath;
	/**
	 * Unlike uploadBasePath, this path ends with a slash.
	 */
	protected String                 websiteBasePath;
	
	/**
	 * Shortcut for callers without a separate credentials profile: the customer code is used as
	 * the profile key.
	 */
	protected void prepare(
			 String customerCode
			,String deploymentCode
			,String packageId
			,String configIdentifier
			,String domainCode
			) throws ConfigMissingException {
		
		// customerCode is passed twice, once as the customer and once as the credentials profile
		// key.
		prepare(customerCode
				,customerCode
				,deploymentCode
				,packageId
				,configIdentifier
				,domainCode);
			
	}
	/**
	 * Order matters here: the connection is initialised before prepareSnippetLibs, so the
	 * libraries are built from the client and context key that the connection step leaves on this
	 * object.
	 */
	protected void prepare(
			 String customerCode
			,String credentialsProfileKey
			,String deploymentCode
			,String packageId
			,String configIdentifier
			,String domainCode
			) throws ConfigMissingException {
			
		// Both paths are rebuilt on each call from the user.home system property, so they follow
		// the account running the process.
		uploadBasePath = System.getProperty("user.home")+"/cockpit365/c365-lic/activation";
		websiteBasePath = System.getProperty("user.home")+"/cockpit365/gitlab/c365-www/";
		
		// The client is reset before initCockpitConnection, so this connection starts from the
		// reset state.
		resetClient();
		
		// The arguments are not in this method's parameter order: deploymentCode goes before
		// credentialsProfileKey. The snippet folder is uploadBasePath + "/client_" + domainCode +
		// "/snippets"; with domainCode "abc" it ends in "activation/client_abc/snippets".
		initCockpitConnection(
				 customerCode
				,deploymentCode
				,credentialsProfileKey
				,configIdentifier
				,uploadBasePath+"/client_"+domainCode+"/snippets"
				,packageId);
		
		prepareSnippetLibs();
		
	}

	/**
	 * Can be called on its own to rebuild the libraries. Each call replaces every field with a new
	 * instance bound to whatever client and context key the object holds at that moment.
	 */
	public void prepareSnippetLibs() {
		
		// The client and key are read once, so every library built below gets the same pair.
		CockpitHttpClient restApiClient = getClient();
		String contextKey = getContextKey();
		
		auditlog_Snippets      = new AUDITLOG_Snippets(restApiClient,contextKey);
		dtx_Snippets           = new DTX_Snippets(restApiClient,contextKey);
		dtx_FormSnippets       = new DTX_FormSnippets(restApiClient,contextKey);
		dtx_SetupFormSnippets  = new DTX_SetupFormSnippts(restApiClient,contextKey);
		dashboard_FormSnippets = new DASHBOARD_FormSnippets(restApiClient,contextKey);
		dashboard_Snippets     = new DASHBOARD_Snippets(restApiClient,contextKey);
		case_FormSnippets      = new CASE_FormSnippets(restApiClient,contextKey);
		chat_Snippets     	   = new CHAT_Snippets(restApiClient,contextKey);
		chat_FormSnippets      = new CHAT_FormSnippets(restApiClient,contextKey);
		content_FormSnippets   = new CONTENT_FormSnippets(restApiClient,contextKey);
		comm_FormSnippets      = new COMM_FormSnippets(restApiClient,contextKey);
		ccm_FormSnippets       = new CCM_FormSnnippets(restApiClient,contextKey);
		fico_FormSnippets      = new FICO_FormSnippets(restApiClient,contextKey);
		process_Snippets       = new PROCESS_Snippets(restApiClient,contextKey);
		project_Snippets       = new PROJECT_Snippets(restApiClient,contextKey);
		reports_Snippets       = new REPORTS_Snippets(restApiClient,contextKey);
		organization_Snippets  = new ORGANIZATION_Snippets(restApiClient,contextKey);
		organization_FormSnippets  = new ORGANIZATION_FormSnippets(restApiClient,contextKey);
		userxp_Snippets        = new USERXP_Snippets(restApiClient,contextKey);
		content_Snippets       = new CONTENT_Snippets(restApiClient,contextKey);
		kpi_Snippets     	   = new KPI_Snippets(restApiClient,contextKey);
		kpi_FormSnippets       = new KPI_FormSnippets(restApiClient,contextKey);
		// The field schedule_Snippets holds a SCHEDULE_FormSnippets instance.
		schedule_Snippets      = new SCHEDULE_FormSnippets(restApiClient,contextKey);
		task_FormSnippets      = new TASK_FormSnippets(restApiClient,contextKey);
		testing_FormSnippets   = new TESTING_FormSnippets(restApiClient,contextKey);
		worker_FormSnippets    = new WORKER_FormSnippets(restApiClient,contextKey);
		
	}
	
	/**
	 * Getters exist for only some libraries; the rest are read through their public fields.
	 */
	public COMM_FormSnippets getComm_FormSnippets() {
		return comm_FormSnippets;
	}

	public PROCESS_Snippets getProcess_Snippets() {
		return process_Snippets;
	}
	
	public REPORTS_Snippets getReports_Snippets() {
		return reports_Snippets;
	}
	
	public ORGANIZATION_Snippets getOrganization_Snippets() {
		return organization_Snippets;
	}
	
	public USERXP_Snippets getUserxp_Snippets() {
		return userxp_Snippets;
	}
	
	public CONTENT_Snippets getContent_Snippets() {
		return content_Snippets;
	}

	public DASHBOARD_Snippets getDashboard_Snippets() {
		return dashboard_Snippets;
	}
	
	/**
	 * A later prepare or prepareSnippetLibs call overwrites whatever is set here.
	 */
	public void setDashboard_Snippets(DASHBOARD_Snippets dashboard_Snippets) {
		this.dashboard_Snippets = dashboard_Snippets;
	}

	/**
	 * @return the dtx_Snippets
	 */
	public DTX_Snippets getDtx_Snippets() {
		return dtx_Snippets;
	}

	/**
	 * @return the dtx_FormSnippets
	 */
	public DTX_FormSnippets getDtx_FormSnippets() {
		return dtx_FormSnippets;
	}
	
	
}
