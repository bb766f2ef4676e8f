package io.quavomex.automation.solutions.teststeps;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;

/**
 * Runs the scenarios of classpath:failing, each with an expectation that does not hold.
 */
@RunWith(Cucumber.class)
@CucumberOptions(features = "classpath:failing", glue = "io.quavomex.automation.solutions.teststeps", strict = true)
public class FailingScenarios {

	@BeforeClass
	public static void startStandIn() throws IOException {
		StepsStandIn.start();
	}
}
