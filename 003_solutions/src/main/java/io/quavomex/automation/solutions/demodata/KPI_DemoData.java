/*
 * Seeds a KPI demo data set through the package's client: two business units, four
 * balanced-scorecard dimensions, one management level, and a scorecard that joins the sales unit,
 * that level and all four dimensions. Goals are then attached to a dimension and the scorecard,
 * and metric definitions are assigned to goals. Six of the resulting assignments receive daily
 * actual values for the past 100 days plus monthly planned values. Each step uses objects returned
 * by an earlier one, so the creation order matters; the value loop needs the scorecard and the
 * assignments to exist first.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;
import com.google.common.collect.Lists;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.IBSCDimension;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.IBSCManagementLevel;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.IBSCScorecard;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentrytype.KPICalculationResultEntryType;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.IKPIGoal;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment.IKPIMetricAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.automation.solutions.snippets.KPI_Snippets;
import io.quavomex.automation.solutions.snippets.ORGANIZATION_Snippets;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.RandomUtils;

public class KPI_DemoData {

	CockpitHttpResponse<IBASEObject> responseObject;

	/**
	 * Both snippet helpers share the package's client and the given context key, so everything
	 * created here goes to the same context; the declared ConfigMissingException is not caught and
	 * reaches the caller.
	 */
	public void createKPIs(PACKAGE_Base packageDefinition, String contextKey) throws ConfigMissingException {
		
		CockpitHttpClient client = packageDefinition.getClient();
		KPI_Snippets kpi = new KPI_Snippets(client, contextKey);
		ORGANIZATION_Snippets orga = new ORGANIZATION_Snippets(client, contextKey);

		// create businessunits
		IORGANIZATIONBusinessUnit salesBU = orga.createBusinessUnit("SALES", "Verkauf",
				"Sales", null, null);
		// The research unit is created but not kept; only the sales unit is used for the scorecard
		// below.
		orga.createBusinessUnit("RD", "Forschung und Entwicklung",
				"Research and Development", null, null);
		// create kpi Dimensions
		IBSCDimension financialDIM = kpi.createDimension("FINANCIAL", 1, "Finanzen", "Financial",
				"primary");
		// Dimension numbers 1 to 4 follow the order in which the dimensions are added to
		// dimensionsList below; the last argument is a style key string.
		IBSCDimension customerDIM = kpi.createDimension("CUSTOMER", 2, "Kunden", "Customer",
				"warning");
		IBSCDimension processesDIM = kpi.createDimension("PROCESSES", 3, "Prozesse",
				"Processes", "warning");
		IBSCDimension internalDIM = kpi.createDimension("INTERNAL", 4, "Interne Organisation",
				"Internal organization", "danger");
		// Collects the four dimensions so the scorecard created below is built on all of them.
		List<IBSCDimension> dimensionsList = Lists.newArrayList();
		dimensionsList.add(financialDIM);
		dimensionsList.add(customerDIM);
		dimensionsList.add(processesDIM);
		dimensionsList.add(internalDIM);
		// create managementlevels
		IBSCManagementLevel opsLevel = kpi.createManagementLevel("OPS", "Operativ", "Operational");
		// create scorecards
		IBSCScorecard salesSC = kpi.createScorecard(salesBU, opsLevel, dimensionsList);

		// create metricgoals for each dimension
		// financial
		IKPIGoal salesGL = kpi.createGoal("SALES", "Verkaufserfolg", "Sales success",
				financialDIM, salesSC);
		IKPIGoal costsGL = kpi.createGoal("COSTS", "Interne Kosten", "Internal Costs",
				financialDIM, salesSC);

		// customer
		IKPIGoal customGL = kpi.createGoal("SATISFACTION", "Kundenzufriedenheit",
				"Customer satisfaction", customerDIM, salesSC);

		// processes
		IKPIGoal effectiveGL = kpi.createGoal("EFFECTIVE", "Effektivität", "Effectivity",
				processesDIM, salesSC);

		// internal
		IKPIGoal internalGL = kpi.createGoal("INTERNAL", "Mitarbeiterzufriedenheit",
				"Employee satisfaction", internalDIM, salesSC);

		// create metricdefinitions
		IKPIMetricDefinition salesCurrentDEF = kpi.createMetricDefinition("SALES_CURRENT",
				"Aktuelle Verkaufszahlen", "Current Sales Numbers");
		IKPIMetricDefinition salesPipelineDEF = kpi.createMetricDefinition("SALES_PIPELINE",
				"Revenue Pipeline", "Sales Pipeline");
		IKPIMetricDefinition employeeCostsDEF = kpi.createMetricDefinition("COSTS_EMPLOYEES",
				"Mitarbeiterkosten", "Employee Costs");
		IKPIMetricDefinition overtimeCostsDEF = kpi.createMetricDefinition("COSTS_OVERTIME",
				"Überstunden", "Overtime");
		IKPIMetricDefinition newCustomersDEF = kpi.createMetricDefinition("CUSTOMERS_NEW",
				"Neukunden", "New Customers");
		IKPIMetricDefinition referralsDEF = kpi.createMetricDefinition("CUSTOMERS_REFERRALS",
				"Empfehlungen", "Referrals");
		IKPIMetricDefinition processCostsDEF = kpi.createMetricDefinition("PROCESS_COSTS",
				"Prozesskosten", "Process Costs");
		IKPIMetricDefinition processErrorsDEF = kpi.createMetricDefinition("PROCESS_ERRORS",
				"Prozessfehler", "Process Errors");
		IKPIMetricDefinition suggestionsDEF = kpi.createMetricDefinition("INTERNAL_IMR",
				"Verbesserungsvorschläge", "Improvements");
		IKPIMetricDefinition sicknessDaysDEF = kpi.createMetricDefinition("INTERNAL_SICKDAYS",
				"Krankenstandstage", "Sickness Days");

		// create metrics
		IKPIMetricAssignment salesCurrentMET = kpi.addMetric(salesGL, salesCurrentDEF);
		IKPIMetricAssignment salesPipelineMET = kpi.addMetric(salesGL, salesPipelineDEF);
		// The results for employee costs, process costs, improvements and sickness days are not
		// kept, so these four assignments get no values in the loop below.
		kpi.addMetric(costsGL, employeeCostsDEF);
		IKPIMetricAssignment overtimeCostsMET = kpi.addMetric(costsGL, overtimeCostsDEF);
		IKPIMetricAssignment newCustomersMET = kpi.addMetric(customGL, newCustomersDEF);
		IKPIMetricAssignment referralsMET = kpi.addMetric(customGL, referralsDEF);
		kpi.addMetric(effectiveGL, processCostsDEF);
		IKPIMetricAssignment processErrorsMET = kpi.addMetric(effectiveGL, processErrorsDEF);
		kpi.addMetric(internalGL, suggestionsDEF);
		kpi.addMetric(internalGL, sicknessDaysDEF);

		// create metricvalues for the last 100 days
		Float revenue = 30000f;
		Float pipeline = 15000f;
		Float overtimeCosts = 0f;
		Float processErrors = 0f;
		Float newCustomers = 0f;
		Float referrals = 0f;
		// i runs from 1 to 100, so metricDay runs from yesterday back to 100 days ago, while each
		// running total keeps growing from one iteration to the next.
		for (int i = 1; i <= 100; i++) {
			// Prints the day counter as progress output.
			System.out.println(i);
			Date metricDay = DateUtils.addDaysFromToday(-1 * i);
			// nextFloat(100, 1000) draws from [100, 1000); for example, 30000 + 412.5 gives
			// 30412.5 for the first day.
			revenue = revenue + RandomUtils.nextFloat(100f, 1000f);
			kpi.addValue(metricDay, salesCurrentMET, salesSC,
					KPICalculationResultEntryType.ACTUAL, revenue);

			pipeline = pipeline + RandomUtils.nextFloat(10f, 5000f);
			kpi.addValue(metricDay, salesPipelineMET, salesSC,
					KPICalculationResultEntryType.ACTUAL, pipeline);

			overtimeCosts = overtimeCosts + RandomUtils.nextFloat(10f, 5000f);
			kpi.addValue(metricDay, overtimeCostsMET, salesSC,
					KPICalculationResultEntryType.ACTUAL, overtimeCosts);

			processErrors = processErrors + RandomUtils.nextFloat(0f, 30f);
			// Rounding up after each addition keeps the count whole: 0 + 7.2 becomes 8, then 8 +
			// 0.4 becomes 9, so each step adds at least one unless the draw is exactly 0.
			processErrors = (float) Math.ceil(processErrors);
			kpi.addValue(metricDay, processErrorsMET, salesSC,
					KPICalculationResultEntryType.ACTUAL, processErrors);

			newCustomers = newCustomers + RandomUtils.nextFloat(0f, 30f);
			newCustomers = (float) Math.ceil(newCustomers);
			kpi.addValue(metricDay, newCustomersMET, salesSC,
					KPICalculationResultEntryType.ACTUAL, newCustomers);

			referrals = referrals + RandomUtils.nextFloat(0f, 30f);
			referrals = (float) Math.ceil(referrals);
			kpi.addValue(metricDay, referralsMET, salesSC,
					KPICalculationResultEntryType.ACTUAL, referrals);

			// create planned values
			if (Integer.valueOf(DateUtils.getFormattedDate(metricDay, "dd")) == 1) {					
				// Planned values are written only when metricDay is the first of a month, because
				// the two-digit day from the dd pattern, such as "01", parses to 1; the planned
				// entry is then dated the last day of that month.
				Date plannedDay = DateUtils.getDateWithLastDayOfMonth(metricDay);
				// The factor lies in [1.0, 1.3); a draw of 12 gives 1.12, so a revenue total of
				// 40000 is planned as 44800.
				Float factor = 1f + RandomUtils.nextFloat(0f, 30f) / 100f;
				Float plannedValue = revenue * factor;
				kpi.addValue(plannedDay, salesCurrentMET, salesSC,
						KPICalculationResultEntryType.PLANNED, plannedValue);
				// A fresh factor is drawn and applied to the pipeline total.
				factor = 1f + RandomUtils.nextFloat(0f, 30f) / 100f;
				plannedValue = pipeline * factor;
				kpi.addValue(plannedDay, salesPipelineMET, salesSC,
						KPICalculationResultEntryType.PLANNED, plannedValue);
				// Overtime costs are planned at zero for the month.
				kpi.addValue(plannedDay, overtimeCostsMET, salesSC,
						KPICalculationResultEntryType.PLANNED, 0f);
				// New customers and referrals restart from zero after a month's first day, so
				// their totals count only within a month, while process errors keep accumulating
				// across months.
				newCustomers = 0f;
				referrals = 0f;
			}
		}

	}
}
