/*
 * Checks that the KPI snippets of a package prepared under the context "KPI" build
 * balanced-scorecard data and post it. Each posted record can then be read back as JSON by class,
 * context and record id. prepare takes the snippets from the prepared package, and each test
 * asserts on the stored JSON through StandIn.text, which reads a dotted field path such as
 * "scorecardRef.recordId". The second test creates the business unit, dimension, scorecard, metric
 * definitions and goals first, because the later addMetric and addValue calls take those objects
 * as arguments.
 */
package io.quavomex.automation.solutions.snippets;

import static io.quavomex.automation.solutions.StandIn.text;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.BSCDimensionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.IBSCDimension;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.IBSCManagementLevel;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.BSCScorecardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.IBSCScorecard;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentry.KPICalculationResultEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentrytype.KPICalculationResultEntryType;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.IKPIGoal;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.KPIGoalImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment.IKPIMetricAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment.KPIMetricAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.KPIMetricDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype.KPIThresholdType;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.automation.solutions.StandIn;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.utils.DateUtils;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

public class KPI_SnippetsTest {

	/**
	 * JUnit builds a new test instance for each test method, so every test gets its own StandIn
	 * rule.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	private KPI_Snippets kpi;
	private PACKAGE_Base pkg;

	@Before
	public void prepare() throws Exception {
		// The package is kept as well as its KPI snippets because the second test also needs the
		// package's HTTP client and its organization snippets.
		pkg = standIn.preparedPackage("KPI");
		kpi = pkg.kpi_Snippets;
	}

	@Test
	public void defaultLevelsAndDimensionsAreKeyedByTheirExternalKeys() {
		// Both default sets come back as maps keyed by external key, so "STR" finds the strategic
		// level without knowing its position.
		Map<String, IBSCManagementLevel> levels = kpi.createDefaultManagementLevels();
		Map<String, IBSCDimension> dimensions = kpi.createDefaultScorecardDimensions();

		assertEquals("Strategisch", levels.get("STR").getSubjectMLString_de());
		assertEquals(4, dimensions.size());
		// The LEARNING dimension is read from the stored JSON rather than from the map, so this
		// checks what was posted; its sortOrder comes back as the text "4".
		assertEquals("4", text(standIn.object(BSCDimensionImpl.class, "KPI", "LEARNING"), "sortOrder"));
	}

	@Test
	public void aScorecardCarriesGoalsMetricsThresholdsAndValues() {
		CockpitHttpClient client = pkg.getClient();
		IORGANIZATIONBusinessUnit sales = pkg.organization_Snippets.createBusinessUnit("SALES", "Verkauf", "Sales", null, null);
		IBSCDimension finances = kpi.createDimension("FIN", 1, "Finanzen", "Finances", "primary");
		// The scorecard ties the SALES unit, a new management level and the single finance
		// dimension together; the stored card later reports SALES as its businessUnitRef.
		IBSCScorecard scorecard = kpi.createScorecard(sales, kpi.createManagementLevel("OPS", "Operativ", "Operational"),
				Arrays.asList(finances));
		IKPIMetricDefinition revenue = kpi.createMetricDefinition("REVENUE", "Umsatz", "Revenue");
		IKPIMetricDefinition costs = kpi.createMetricDefinition("COSTS", "Kosten", "Costs");
		// The threshold is attached to both definitions before they are posted below, so the
		// stored COSTS definition already holds exactly one threshold.
		kpi.createThreshold("HIGH", "Hoch", "High", KPIThresholdType.GTVAL2, 0f, 1000f, "228B22", Arrays.asList(revenue, costs));
		client.postForId(revenue);
		client.postForId(costs);
		IKPIGoal growth = kpi.createGoal("GROWTH", "Wachstum", "Growth", finances, scorecard);
		// PROFIT gets an empty list instead of the scorecard, yet it still ends up with the
		// assignment because addMetric receives both goals.
		IKPIGoal profit = kpi.createGoal("PROFIT", "Gewinn", "Profit", finances, new ArrayList<>());

		// One assignment keyed SALES_TOTAL is created for the revenue definition and linked into
		// each goal in the list.
		IKPIMetricAssignment metric = kpi.addMetric(Arrays.asList(growth, profit), revenue, "SALES_TOTAL", "Umsatz", "Sales");
		// The value's record id joins the assignment key and the date, written as day-month-year
		// with dashes, as the lookup below shows.
		kpi.addValue(DateUtils.getDateFromString("05.03.2026"), metric, scorecard, KPICalculationResultEntryType.ACTUAL, 5f);

		JsonObject card = standIn.object(BSCScorecardImpl.class, "KPI", "SALES");
		assertEquals("Verkauf", text(card, "subjectMLString_de"));
		assertEquals("SALES", text(card, "businessUnitRef.recordId"));
		assertEquals(1, standIn.object(KPIMetricDefinitionImpl.class, "KPI", "COSTS").getAsJsonArray("thresholds").size());
		// Each goal's first related assignment must point at SALES_TOTAL, whether or not the goal
		// was built with the scorecard.
		for (String goal : new String[] { "GROWTH", "PROFIT" }) {
			assertEquals("SALES_TOTAL", text(standIn.object(KPIGoalImpl.class, "KPI", goal)
					.getAsJsonArray("relatedMetricAssignments").get(0).getAsJsonObject(), "recordId"));
		}
		// No colour is passed to addMetric, so this background is the value addMetric sets by
		// itself.
		assertEquals("#FFD700", text(standIn.object(KPIMetricAssignmentImpl.class, "KPI", "SALES_TOTAL"), "defaultStyleBackgroundColor"));
		JsonObject value = standIn.object(KPICalculationResultEntryImpl.class, "KPI", "SALES_TOTAL_05-03-2026");
		assertEquals("5.0", text(value, "calcValue"));
		assertEquals("SALES", text(value, "scorecardRef.recordId"));
	}
}
