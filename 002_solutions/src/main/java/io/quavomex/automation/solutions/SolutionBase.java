/*
 * Sets up a REST connection to the cockpit and then builds one helper object per functional area,
 * each given the same HTTP client and context key taken from that connection. Subclasses call
 * prepare before using any of the protected helper fields, which stay null until then. The class
 * is marked deprecated and keeps no state of its own beyond these helpers and what the base client
 * holds.
 */
package io.quavomex.automation.solutions;

import io.quavomex.automation.solutions.snippets.CASE_FormSnippets;
import io.quavomex.automation.solutions.snippets.COMM_FormSnippets;
import io.quavomex.automation.solutions.snippets.CONTENT_Snippets;
import io.quavomex.automation.solutions.snippets.DTX_FormSnippets;
import io.quavomex.automation.solutions.snippets.DTX_Snippets;
import io.quavomex.automation.solutions.snippets.ORGANIZATION_Snippets;
import io.quavomex.automation.solutions.snippets.PROCESS_Snippets;
import io.quavomex.automation.solutions.snippets.REPORTS_Snippets;
import io.quavomex.automation.solutions.snippets.USERXP_Snippets;
import io.quavomex.communication.http.RestApiClientBase;
import io.quavomex.communication.http.exception.ConfigMissingException;

@Deprecated
public class SolutionBase extends RestApiClientBase {

	public static final String currentCockpitVersion = "5.1.0.3385";

	protected DTX_Snippets dtx_Snippets;
	protected DTX_FormSnippets dtx_FormSnippets;
	protected CASE_FormSnippets case_FormSnippets;
	protected COMM_FormSnippets comm_FormSnippets;

	protected PROCESS_Snippets process_Snippets;
	protected REPORTS_Snippets reports_Snippets;
	protected ORGANIZATION_Snippets organization_Snippets;
	protected USERXP_Snippets userxp_Snippets;
	protected CONTENT_Snippets content_Snippets;

	/**
	 * The connection is opened first so that getClient() and getContextKey(), which every helper
	 * constructor below reads, come from that connection; if it throws ConfigMissingException, no
	 * helper is assigned.
	 */
	protected void prepare(String customerCode, String deploymentCode, String configIdentifier, String domainCode)
			throws ConfigMissingException {
		initCockpitConnection(customerCode, deploymentCode, customerCode, configIdentifier);

		this.dtx_Snippets = new DTX_Snippets(this.getClient(), getContextKey());
		this.dtx_FormSnippets = new DTX_FormSnippets(this.getClient(), getContextKey());
		this.case_FormSnippets = new CASE_FormSnippets(this.getClient(), getContextKey());
		this.comm_FormSnippets = new COMM_FormSnippets(this.getClient(), getContextKey());

		this.process_Snippets = new PROCESS_Snippets(this.getClient(), getContextKey());

		this.reports_Snippets = new REPORTS_Snippets(this.getClient(), getContextKey());
		this.organization_Snippets = new ORGANIZATION_Snippets(this.getClient(), getContextKey());
		this.userxp_Snippets = new USERXP_Snippets(this.getClient(), getContextKey());

		this.content_Snippets = new CONTENT_Snippets(this.getClient(), getContextKey());

	}

	/**
	 * No-argument constructor; every helper field stays null until prepare runs.
	 */
	public SolutionBase() {
	}

}
