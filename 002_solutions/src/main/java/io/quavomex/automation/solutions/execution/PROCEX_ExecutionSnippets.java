/*
 * Queries the cockpit for process descriptions and returns them as a typed list; the client and
 * context key passed to the constructor are its only state.
 */
package io.quavomex.automation.solutions.execution;

import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.IPROCESSProcessDescription;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.PROCESSProcessDescriptionImpl;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.http.CockpitHttpClient;

import java.lang.reflect.Type;
import java.util.List;

public class PROCEX_ExecutionSnippets {

	private CockpitHttpClient client;

	private String contextKey;

	public PROCEX_ExecutionSnippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
	}

	/*****************************************************************************************************
	 * GET
	 ****************************************************************************************************/

	public List<IPROCESSProcessDescription> getStartableProcesses() {
		// Searches by the implementation class, then parses the result text into a
		// CockpitRestResponse whose payload is a list of the interface type and returns that
		// payload as it is; the TypeToken keeps the nested generic type that Gson would otherwise
		// lose.
		CockpitHttpResponse<String> searchResponse = client.search(PROCESSProcessDescriptionImpl.class);

		Type collectionType = new TypeToken<CockpitRestResponse<List<IPROCESSProcessDescription>>>() {
		}.getType();
		CockpitRestResponse<List<IPROCESSProcessDescription>> response = GsonCockpit.createDefault()
				.fromJson(searchResponse.getResult(), collectionType);
		return response.getResult();
	}

}
