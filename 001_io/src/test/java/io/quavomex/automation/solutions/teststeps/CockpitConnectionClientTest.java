/*
 * Checks that CockpitConnectionClient keeps one RestApiClientBase for each name and one default
 * client. Each is returned as the same instance on repeated calls until setClient replaces it.
 */
package io.quavomex.automation.solutions.teststeps;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import io.quavomex.communication.http.RestApiClientBase;

import org.junit.Test;

public class CockpitConnectionClientTest {

	@Test
	public void namedClientsAreRegisteredOnceAndCanBeReplaced() {
		RestApiClientBase anna = CockpitConnectionClient.getClient("anna");
		assertSame(anna, CockpitConnectionClient.getClient("anna"));
		// A different name yields a different instance.
		assertNotSame(anna, CockpitConnectionClient.getClient("bert"));

		RestApiClientBase replacement = new RestApiClientBase();
		CockpitConnectionClient.setClient("anna", replacement);
		assertSame(replacement, CockpitConnectionClient.getClient("anna"));
	}

	@Test
	public void theDefaultClientIsKeptUntilReplaced() {
		RestApiClientBase current = CockpitConnectionClient.getClient();
		assertSame(current, CockpitConnectionClient.getClient());

		RestApiClientBase replacement = new RestApiClientBase();
		CockpitConnectionClient.setClient(replacement);
		assertSame(replacement, CockpitConnectionClient.getClient());
		// The registry is reached through static calls and outlives this test, so the original
		// default is put back for later tests.
		CockpitConnectionClient.setClient(current);
	}
}
