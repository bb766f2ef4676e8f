/*
 * Runs the two Cucumber runner classes as nested JUnit runs and checks what they leave behind. The
 * passing suite must succeed and leave its traces in the shared StepsStandIn store and in
 * TestContext. The failing suite must report exactly six failures, in scenario order, with the
 * steps' own messages.
 */
package io.quavomex.automation.solutions.teststeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import io.quavomex.utils.testutils.TestContext;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class FeaturesTest {

	@Test
	public void everyFeaturePassesAgainstTheStandIn() throws Exception {
		Result result = JUnitCore.runClasses(Features.class);

		assertTrue(result.getFailures().toString(), result.wasSuccessful());
		// Fetched before the next line deletes the process instance. Its id is the one the feature
		// steps stored in TestContext under URLAUBSANTRAG-InstanceId.
		JsonObject instance = StepsStandIn.STAND_IN.server.store().byId("module_1_1-procex-procex_executionstore",
				TestContext.get("URLAUBSANTRAG-InstanceId"));
		new PROCESS_Steps().deleteCurrentProcessInstance("URLAUBSANTRAG");
		assertEquals(2, StepsStandIn.STAND_IN.all("module_1_1-dataexchange-dtx_job").get(0).get("runCount").getAsInt());
		assertEquals("receipt.jpg", instance.getAsJsonObject("attachment").get("fileName").getAsString());
		assertEquals(new File("src/test/resources/images/receipt.jpg").length(),
				instance.getAsJsonObject("attachment").get("size").getAsLong());
	}

	@Test
	public void aChangedExpectationFailsWithTheStepsOwnMessage() {
		List<String> messages = JUnitCore.runClasses(FailingScenarios.class).getFailures().stream()
				.map(Failure::getMessage).collect(Collectors.toList());

		// The size is checked first, with the whole list as the message, so a missing or extra
		// failure shows every message instead of an index error further down.
		assertEquals(messages.toString(), 6, messages.size());
		assertEquals("Variable budget cannot be set, as the process does not request it", messages.get(0));
		// Only the fixed part of this message and of message 4 is compared.
		assertTrue(messages.get(1), messages.get(1).endsWith("is Open, but we expected Done"));
		// Messages 2 and 3 use JUnit's assertEquals format, where the brackets mark the part of
		// the strings that differs.
		assertEquals("expected:<5> but was:<0>", messages.get(2));
		assertEquals("expected:<[Epic]> but was:<[Story]>", messages.get(3));
		assertTrue(messages.get(4), messages.get(4).startsWith("We expected more than "));
		assertEquals("No process named Dienstreise was started for URLAUBSANTRAG", messages.get(5));
	}
}
