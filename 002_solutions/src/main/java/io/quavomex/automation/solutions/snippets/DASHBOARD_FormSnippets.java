package io.quavomex.automation.solutions.snippets;

import io.quavomex.communication.http.CockpitHttpClient;

/**
 * Holds a client and a context key for dashboard forms, like its sibling form snippet packs; it
 * defines no operations of its own yet.
 */
public class DASHBOARD_FormSnippets {

	private CockpitHttpClient client;
	private String contextKey;

	public DASHBOARD_FormSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
	}

}
