/*
 * Holds a CockpitHttpClient and context key and builds a REPORTS_Snippets that shares both; it
 * declares no methods besides its constructor.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PROJECT_Snippets {

	private static final Logger LOGGER = LoggerFactory.getLogger(PROJECT_Snippets.class);
	private CockpitHttpClient client;
	private String contextKey;
	private CockpitHttpResponse<IBASEObject> responseObject;

	private REPORTS_Snippets reports_Snippets;

	public PROJECT_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
		// Built eagerly with the same client and contextKey, so both objects post through one
		// client under one context.
		reports_Snippets = new REPORTS_Snippets(client, contextKey);
	}

}
