package io.quavomex.automation.solutions.teststeps;

import cucumber.api.java.en.Given;

import io.quavomex.utils.testutils.RequiredParameterNotSetException;
import io.quavomex.utils.testutils.TestContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Test glue: links two items in their tools, as a sync would, so a feature can check the
 * relationship.
 */
public class ToolLinkSteps extends ApiTestBase {

	@Given("The tool links {string} with {string}")
	public void link(String varName1, String varName2) throws RequiredParameterNotSetException {
		Map<String, String> link = new HashMap<>();
		link.put("obj1contextcode", TestContext.getContext(varName1));
		link.put("obj1identifier", TestContext.getIdentifier(varName1));
		link.put("obj2contextcode", TestContext.getContext(varName2));
		link.put("obj2identifier", TestContext.getIdentifier(varName2));
		getClient().postJson("module_1_1-dataexchange-dtx_link", link);
	}
}
