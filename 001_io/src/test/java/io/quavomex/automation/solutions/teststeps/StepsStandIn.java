package io.quavomex.automation.solutions.teststeps;

import io.quavomex.automation.solutions.StandIn;
import io.quavomex.automation.solutions.snippets.DTX_Snippets;
import io.quavomex.automation.solutions.snippets.PROCESS_Snippets;
import io.quavomex.communication.http.CockpitHttpClient;

import java.io.IOException;

/**
 * The stand-in the feature runs of a test JVM share: started once, holding the vacation request
 * process and the NIGHTLY job the features use, and the default client of the steps connected to
 * it through the setting cockpit.connection (config VNEXT, profile dev).
 */
public class StepsStandIn {

	public static final StandIn STAND_IN = new StandIn();
	private static boolean started;

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		started = true;
		STAND_IN.before();
		Runtime.getRuntime().addShutdownHook(new Thread(STAND_IN::after));
		System.setProperty("cockpit.connection", "VNEXT:dev");
		CockpitHttpClient client = CockpitConnectionClient.getClient().getClient();
		new PROCESS_Snippets(client, "VNEXT").createProcessDescription("URLAUBSANTRAG", "Urlaubsantrag",
				"Vacation request", "/processes/vnext/urlaubsantrag.bpmn20", true);
		new DTX_Snippets(client, "VNEXT").createJob("NIGHTLY", "Nachtlauf", "Nightly run",
				"$dtx.startRunQueryJob(\"ALL\")", "dtx => dtx");
	}
}
