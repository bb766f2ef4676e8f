package io.quavomex.automation.solutions.teststeps;

import cucumber.api.CucumberOptions;
import cucumber.api.junit.Cucumber;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;

/**
 * Runs the feature files (classpath:features, or those that -Dcucumber.options names) against the
 * stand-in.
 */
@RunWith(Cucumber.class)
@CucumberOptions(features = "classpath:features", glue = "io.quavomex.automation.solutions.teststeps", strict = true)
public class Features {

	@BeforeClass
	public static void startStandIn() throws IOException {
		StepsStandIn.start();
	}
}
