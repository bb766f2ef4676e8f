/*
 * Builds balanced-scorecard and KPI objects, fills in their German and English names and
 * cross-references, and posts each one through the shared client before returning that same local
 * object. Every object gets the shared context key plus a context identifier, which is passed to
 * the constructor for both of its key arguments. The methods build on each other: levels and
 * dimensions feed scorecards, dimensions and scorecards feed goals, metric definitions feed
 * thresholds and metrics, and metric assignments with scorecards feed values. Each group of
 * overloads funnels into its fullest variant by filling in nulls, defaults or one-element lists.
 */
package io.quavomex.automation.solutions.snippets;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.BSCDimensionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.IBSCDimension;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.BSCManagementLevelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.IBSCManagementLevel;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.BSCScorecardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.IBSCScorecard;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_updateinterval.DTXupdateinterval;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentry.IKPICalculationResultEntry;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentry.KPICalculationResultEntryImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentrytype.KPICalculationResultEntryType;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.IKPIGoal;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.KPIGoalImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goaltype.KPIGoalType;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metric.IKPIMetric;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metric.KPIMetricImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment.IKPIMetricAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment.KPIMetricAssignmentImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.KPIMetricDefinitionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_threshold.IKPIThreshold;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_threshold.KPIThresholdImpl;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype.KPIThresholdType;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The KPI_Snippets class provides snippets for creating management levels,
 * scorecard dimensions, scorecards, goals, metrics, thresholds and values.
 * 
 */
public class KPI_Snippets {

	/**
	 * Used for every post in this class; it and the context key are set only in the constructor.
	 */
	private CockpitHttpClient client;
	/**
	 * Passed as the first constructor argument to every domain object created here, so all of them
	 * share one context.
	 */
	private String contextKey;

	/**
	 * 
	 * @param client     is a provided {@link CockpitHttpClient} for communication
	 * @param contextKey is the context key used for the created objects
	 * 
	 */
	public KPI_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
	}

	public IBSCManagementLevel createManagementLevel(String contextIdentifier, String nameDE, String nameEN) {
		// The identifier is given twice, filling both key arguments of the constructor; the same
		// pattern holds for every create method below.
		IBSCManagementLevel bscManagementLevel = new BSCManagementLevelImpl(contextKey, contextIdentifier,
				contextIdentifier);
		bscManagementLevel.setSubjectMLString_de(nameDE);
		bscManagementLevel.setSubjectMLString_en(nameEN);

		// Posted after all setters so the sent object carries both names; the result of postForId
		// is not used, and the local object is returned.
		client.postForId(bscManagementLevel);
		return bscManagementLevel;
	}

	public IBSCDimension createDimension(String contextIdentifier, int sortOrder, String nameDE, String nameEN,
			String styleBackgroundColor) {
		// Delegates with both descriptions left null.
		return createDimension(contextIdentifier, sortOrder, nameDE, null, nameEN, null, styleBackgroundColor);

	}

	public IBSCDimension createDimension(String contextIdentifier, int sortOrder, String nameDE, String descriptionDE,
			String nameEN, String descriptionEN, String styleBackgroundColor) {
		IBSCDimension bscDimension = new BSCDimensionImpl(contextKey, contextIdentifier, contextIdentifier);
		bscDimension.setSubjectMLString_de(nameDE);
		bscDimension.setDescriptionMLString_de(descriptionDE);
		bscDimension.setSubjectMLString_en(nameEN);
		bscDimension.setDescriptionMLString_en(descriptionEN);
		// The default set below uses sort orders 1 to 4.
		bscDimension.setSortOrder(sortOrder);
		// The default dimensions pass an empty string here.
		bscDimension.setStyleBackgroundColor(styleBackgroundColor);

		client.postForId(bscDimension);
		return bscDimension;
	}

	public IBSCScorecard createScorecard(IORGANIZATIONBusinessUnit businessUnit, IBSCManagementLevel managementLevel,
			List<IBSCDimension> dimensionsList) {
		// The business unit supplies the identifier (its external content provider record id) and
		// both names, and is also linked as the scorecard's business unit.
		return createScorecard(businessUnit.getObjexternalcontentproviderrecordid(),
				businessUnit.getSubjectMLString_de(), businessUnit.getSubjectMLString_en(), businessUnit,
				managementLevel, dimensionsList);
	}

	public IBSCScorecard createScorecard(String contextIdentifier, String nameDE, String nameEN,
			IORGANIZATIONBusinessUnit businessUnit, IBSCManagementLevel managementLevel, IBSCDimension dimension) {
		// Wraps the single dimension in a one-element list so the list variant does the work.
		List<IBSCDimension> dimensionsList = Lists.newArrayList();
		dimensionsList.add(dimension);
		return createScorecard(contextIdentifier, nameDE, nameEN, businessUnit, managementLevel, dimensionsList);
	}

	public IBSCScorecard createScorecard(String contextIdentifier, String nameDE, String nameEN,
			IORGANIZATIONBusinessUnit businessUnit, IBSCManagementLevel managementLevel,
			List<IBSCDimension> dimensionsList) {
		// Delegates with forEntities set to null.
		return createScorecard(contextIdentifier, nameDE, nameEN, businessUnit, managementLevel, dimensionsList, null);
	}

	public IBSCScorecard createScorecard(String contextIdentifier, String nameDE, String nameEN,
			IORGANIZATIONBusinessUnit businessUnit, IBSCManagementLevel managementLevel,
			List<IBSCDimension> dimensionsList, String forEntities) {
		IBSCScorecard bscScorecard = new BSCScorecardImpl(contextKey, contextIdentifier, contextIdentifier);
		bscScorecard.setSubjectMLString_de(nameDE);
		bscScorecard.setSubjectMLString_en(nameEN);
		bscScorecard.setForEntities(forEntities);

		// The business unit link is optional, while the management level reference below is set in
		// every case.
		if (businessUnit != null) {
			bscScorecard.setBusinessUnitRef(new ObjectRef(businessUnit, true));
		}
		bscScorecard.setManagementLevelRef(new ObjectRef(managementLevel, true));
		// A null list leaves the scorecard with no dimension references; otherwise each dimension
		// is added in list order.
		if (dimensionsList != null) {
			for (IBSCDimension dimension : dimensionsList) {
				bscScorecard.addDimensionsByRef(new ObjectRef(dimension, true));
			}
		}

		client.postForId(bscScorecard);
		return bscScorecard;
	}

	public IKPIGoal createGoal(String contextIdentifier, String nameDE, String nameEN, IBSCDimension bscDimension,
			IBSCScorecard scorecard) {
		List<IBSCScorecard> scorecardsList = Lists.newArrayList();
		// A null scorecard yields an empty list, so the goal ends up with no scorecard references.
		if (scorecard != null) {
			scorecardsList.add(scorecard);
		}
		return createGoal(contextIdentifier, nameDE, nameEN, bscDimension, scorecardsList);
	}

	public IKPIGoal createGoal(String contextIdentifier, String nameDE, String nameEN, IBSCDimension bscDimension,
			List<IBSCScorecard> scorecardsList) {
		// create goal
		IKPIGoal goal = new KPIGoalImpl(contextKey, contextIdentifier, contextIdentifier);
		// Every goal built by this class is strategic; the type is not a parameter.
		goal.setGoalType(KPIGoalType.STRATEGIC);
		goal.setSubjectMLString_de(nameDE);
		goal.setSubjectMLString_en(nameEN);
		// Only one dimension is referenced per goal, whereas any number of scorecards may be.
		goal.setScorecardDimensionRef(new ObjectRef(bscDimension, true));
		// Null and empty lists both skip the loop, leaving the goal without scorecard references.
		if (scorecardsList != null && !scorecardsList.isEmpty()) {
			for (IBSCScorecard bscScorecard : scorecardsList) {
				goal.addScorecardsByRef(new ObjectRef(bscScorecard, true));
			}
		}

		client.postForId(goal);
		return goal;
	}

	public IKPIMetricDefinition createMetricDefinition(String contextIdentifier, String nameDE, String nameEN) {
		IKPIMetricDefinition metricDefinition = new KPIMetricDefinitionImpl(contextKey, contextIdentifier,
				contextIdentifier);
		metricDefinition.setSubjectMLString_de(nameDE);
		metricDefinition.setSubjectMLString_en(nameEN);

		client.postForId(metricDefinition);
		return metricDefinition;
	}

	public IKPIThreshold createThreshold(String contextIdentifier, String nameDE, String nameEN, KPIThresholdType type,
			Float value1, Float value2, String color, IKPIMetricDefinition metricDefinition) {
		List<IKPIMetricDefinition> metricDefinitionsList = Lists.newArrayList();
		// Wraps the single definition so the list variant links the threshold to it.
		metricDefinitionsList.add(metricDefinition);
		return createThreshold(contextIdentifier, nameDE, nameEN, type, value1, value2, color, metricDefinitionsList);
	}

	public IKPIThreshold createThreshold(String contextIdentifier, String nameDE, String nameEN, KPIThresholdType type,
			Float value1, Float value2, String color, List<IKPIMetricDefinition> metricDefinitionsList) {
		IKPIThreshold threshold = new KPIThresholdImpl(contextKey, contextIdentifier, contextIdentifier);
		threshold.setSubjectMLString_de(nameDE);
		threshold.setSubjectMLString_en(nameEN);
		// The type decides how value1 and value2 are read; both are nullable Float and stored as
		// given.
		threshold.setThresholdType(type);
		threshold.setValue1(value1);
		threshold.setValue2(value2);
		threshold.setStyleBackgroundColor(color);

		// The threshold is posted before the definitions reference it. The definitions only change
		// in memory here and are not posted again, unlike addMetric, which reposts each goal.
		client.postForId(threshold);

		if (metricDefinitionsList != null) {
			for (IKPIMetricDefinition metricDefinition : metricDefinitionsList) {
				metricDefinition.addThresholdsByRef(new ObjectRef(threshold, true));
			}
		}
		return threshold;
	}

	public IKPIMetricAssignment addMetric(IKPIGoal goal, IKPIMetricDefinition metricDefinition) {
		// Defaults: no update interval, no calculation expression, and thresholdHigherToLower set
		// to true.
		return addMetric(goal, metricDefinition, null, null, true);
	}

	public IKPIMetricAssignment addMetric(IKPIGoal goal, IKPIMetricDefinition metricDefinition,
			DTXupdateinterval updateInterval, String metricCalculationEval, boolean thresholdHigherToLower) {
		// The metric key and both names are taken from the definition, so the metric mirrors its
		// definition's key and subject.
		return addMetric(goal, metricDefinition, metricDefinition.getObjexternalkey(),
				metricDefinition.getSubjectMLString_de(), metricDefinition.getSubjectMLString_en(), updateInterval,
				metricCalculationEval, thresholdHigherToLower);
	}

	public IKPIMetricAssignment addMetric(IKPIGoal goal, IKPIMetricDefinition metricDefinition, String metricKey,
			String metricNameDE, String metricNameEN) {
		// Same defaults as the two-argument variant, but with a caller-chosen key and names.
		return addMetric(goal, metricDefinition, metricKey, metricNameDE, metricNameEN, null, null, true);
	}

	public IKPIMetricAssignment addMetric(IKPIGoal goal, IKPIMetricDefinition metricDefinition, String metricKey,
			String metricNameDE, String metricNameEN, DTXupdateinterval updateInterval, String metricCalculationEval,
			boolean thresholdHigherToLower) {
		// Wraps the single goal so the list variant links and reposts it.
		List<IKPIGoal> goalsList = Lists.newArrayList();
		goalsList.add(goal);
		return addMetric(goalsList, metricDefinition, metricKey, metricNameDE, metricNameEN, updateInterval,
				metricCalculationEval, thresholdHigherToLower);
	}

	public IKPIMetricAssignment addMetric(List<IKPIGoal> goals, IKPIMetricDefinition metricDefinition, String metricKey,
			String metricNameDE, String metricNameEN) {
		// Defaults mirror the single-goal variant: null interval, null calculation,
		// higher-to-lower true.
		return addMetric(goals, metricDefinition, metricKey, metricNameDE, metricNameEN, null, null, true);
	}

	public IKPIMetricAssignment addMetric(List<IKPIGoal> goals, IKPIMetricDefinition metricDefinition, String metricKey,
			String metricNameDE, String metricNameEN, DTXupdateinterval updateInterval, String metricCalculationEval,
			boolean thresholdHigherToLower) {
		// create metric
		IKPIMetric metric = new KPIMetricImpl(contextKey, metricKey, metricKey);
		metric.setSubjectMLString_de(metricNameDE);
		metric.setSubjectMLString_en(metricNameEN);
		metric.setDefaultDefinition(metricDefinition);
		metric.setCalculationInterval(updateInterval);
		metric.setThresholdHigherToLower(thresholdHigherToLower);
		// The metric is posted before the assignment that references it.
		client.postForId(metric);

		// create metric assignment
		IKPIMetricAssignment metricAssignment = new KPIMetricAssignmentImpl(contextKey, metricKey, metricKey);
		// Names are copied from the metric just built, so the assignment matches the caller's
		// names rather than the definition's.
		metricAssignment.setSubjectMLString_de(metric.getSubjectMLString_de());
		metricAssignment.setSubjectMLString_en(metric.getSubjectMLString_en());
		metricAssignment.setMetricRef(new ObjectRef(metric, true));
		metricAssignment.setMetricDefinitionRef(new ObjectRef(metricDefinition, true));
		// Every assignment made here gets this fixed colour and a sort order of 3.
		metricAssignment.setDefaultStyleBackgroundColor("#FFD700");
		metricAssignment.setMetricCalculation(metricCalculationEval);
		metricAssignment.setSortOrder(3);
		client.postForId(metricAssignment);

		if (goals != null) {
			for (IKPIGoal goal : goals) {
				// After each goal gets its reference it is posted again, so the link is sent along
				// with the goal. A null list skips this and leaves the assignment unlinked.
				goal.addRelatedMetricAssignmentsByRef(new ObjectRef(metricAssignment, true));
				client.postForId(goal);
			}
		}
		return metricAssignment;
	}

	/**
	 * creates a value in kpi assignment
	 */
	public IKPICalculationResultEntry addValue(Date metricForDate, IKPIMetricAssignment metricAssignment,
			IBSCScorecard scorecard, KPICalculationResultEntryType entrytype, Float calcValue) {

		// The key joins the assignment key, an underscore and the date as two-digit day, two-digit
		// month and four-digit year separated by dashes. Values for one assignment on the same day
		// therefore share a key, whatever their scorecard or entry type.
		String valueKey = metricAssignment.getObjexternalkey() + "_"
				+ DateUtils.getDateFormatted(metricForDate, "dd-MM-yyyy");
		IKPICalculationResultEntry metricValue = new KPICalculationResultEntryImpl(contextKey, valueKey, valueKey);
		metricValue.setCalcValueFor(metricForDate);
		metricValue.setCalcValue(calcValue);
		metricValue.setMetricAssignmentRef(new ObjectRef(metricAssignment, true));
		// Links the value both to its assignment and to the scorecard it is reported for.
		metricValue.setScorecardRef(new ObjectRef(scorecard, true));
		metricValue.setEntrytype(entrytype);
		client.postForId(metricValue);

		return metricValue;
	}

	/**
	 * Creates and posts two levels and returns them keyed by each level's external key.
	 */
	public Map<String, IBSCManagementLevel> createDefaultManagementLevels() {
		Map<String, IBSCManagementLevel> levelsMap = Maps.newHashMap();

		IBSCManagementLevel opsLevel = createManagementLevel("OPS", "Operativ", "Operational");
		// The English name is stored exactly as this literal reads.
		IBSCManagementLevel stratLevel = createManagementLevel("STR", "Strategisch", "Strategeical");

		// If both levels reported the same external key, the second put would replace the first in
		// the map.
		levelsMap.put(opsLevel.getObjexternalkey(), opsLevel);
		levelsMap.put(stratLevel.getObjexternalkey(), stratLevel);

		return levelsMap;
	}

	/**
	 * Creates and posts four dimensions with sort orders 1 to 4, German and English names and
	 * descriptions, and an empty background colour, keyed by external key.
	 */
	public Map<String, IBSCDimension> createDefaultScorecardDimensions() {
		Map<String, IBSCDimension> dimensionsMap = Maps.newHashMap();

		IBSCDimension financesDimension = createDimension("FINANCES", 1, "Finanzen",
				"Wie sehen uns unsere Anteilseigner", "Financial", "How do we look to shareholders?", "");
		dimensionsMap.put(financesDimension.getObjexternalkey(), financesDimension);

		IBSCDimension customersDimension = createDimension("CUSTOMERS", 2, "Kunden", "Wie sehen uns unsere Kunden",
				"Customers", "How do customers see us?", "");
		dimensionsMap.put(customersDimension.getObjexternalkey(), customersDimension);

		// The German strings use Unicode escapes for umlauts.
		IBSCDimension processDimension = createDimension("PROCESSES", 3, "Prozesse", "Was m\u00fcssen wir beherrschen?",
				"Processes", "What must we excel at?", "");
		dimensionsMap.put(processDimension.getObjexternalkey(), processDimension);

		IBSCDimension learningDimension = createDimension("LEARNING", 4, "Innovation und Lernen",
				"Wie k\u00f6nnen wir unseren Wert steigern?", "Innovation and Learning",
				"Can we continue to improve and create value?", "");
		dimensionsMap.put(learningDimension.getObjexternalkey(), learningDimension);

		return dimensionsMap;
	}
}
