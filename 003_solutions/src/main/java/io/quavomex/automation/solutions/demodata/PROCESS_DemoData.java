/*
 * Seeds a server with demo and test records for processes and KPI scorecards, posting each built
 * object through the package's client. The two process methods first build the process levels and
 * a SALES business unit. They then create process descriptions from BPMN model paths, attaching
 * each to a level taken from the map and to that unit; create_qa_processes hands each one to
 * createProcess. create_metrics builds a management level, four dimensions, a scorecard, goals,
 * metric definitions and thresholds through the KPI snippets and posts them in a fixed order.
 * Every post whose result is stored writes the shared responseObject field, so after a call it
 * holds only the last stored response.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;
import com.google.common.collect.Lists;

import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension.IBSCDimension;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel.IBSCManagementLevel;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.BSCScorecardImpl;
import io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard.IBSCScorecard;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal.IKPIGoal;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype.KPIThresholdType;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.ORGANIZATIONBusinessUnitImpl;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription.IPROCESSProcessDescription;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.IPROCESSProcessLevel;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.automation.solutions.snippets.KPI_Snippets;
import io.quavomex.communication.facade.CockpitHttpResponse;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class PROCESS_DemoData {

	/**
	 * Overwritten by each stored post in the methods below, so it reflects only the most recent
	 * response.
	 */
	CockpitHttpResponse<IBASEObject> responseObject;

	/**
	 * Creates the single process-map description at the MAP level. The SALES unit is posted before
	 * the description that names it as owner.
	 */
	public void create_processes(PACKAGE_Base packageDefinition, String contextKey) {
		
		// createProcessLevels returns the levels keyed by group. Only the MAP entry is used here,
		// and get would give null if that key were absent.
		Map<PROCESSLevelGroup, IPROCESSProcessLevel> processLevels = packageDefinition.getProcess_Snippets().createProcessLevels();
		IORGANIZATIONBusinessUnit businessUnit_Sales = new ORGANIZATIONBusinessUnitImpl(contextKey, "SALES");
		businessUnit_Sales.setSubjectMLString_de("Sales");
		businessUnit_Sales.setSubjectMLString_en("Sales");
		responseObject = packageDefinition.getClient().postForId(businessUnit_Sales);

		// Five-argument overload with a fixed model path, unlike createProcess, which builds the
		// path itself and passes an extra true flag.
		IPROCESSProcessDescription processDescription = packageDefinition.getProcess_Snippets().createProcessDescription("PROCESSMAP",
				"Process Map", "Process Map", "/processes/vnext/processmap.bpmn20");
		processDescription.setProcesslevel(processLevels.get(PROCESSLevelGroup.MAP));
		processDescription.setSecownerbusinessunit(businessUnit_Sales);
		responseObject = packageDefinition.getClient().postForId(processDescription);

	}

	/**
	 * Creates ten sample process descriptions, all at the TECHNICAL level and all owned by the
	 * SALES unit posted first.
	 */
	public void create_qa_processes(PACKAGE_Base packageDefinition, String contextKey) {
		
		Map<PROCESSLevelGroup, IPROCESSProcessLevel> processLevels = packageDefinition.getProcess_Snippets().createProcessLevels();
		IORGANIZATIONBusinessUnit businessUnit_Sales = new ORGANIZATIONBusinessUnitImpl(contextKey, "SALES");
		businessUnit_Sales.setSubjectMLString_de("Sales");
		businessUnit_Sales.setSubjectMLString_en("Sales");
		responseObject = packageDefinition.getClient().postForId(businessUnit_Sales);
		
		// Each call resolves its model under the samples folder, so TasksRequired.bpmn20 becomes
		// /processes/samples/TasksRequired.bpmn20, and posts one description.
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"TASKSREQ", "Tasks with required fields", "samples", "TasksRequired.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"ASSIGNEEUSAGE", "Assignee Usage Test", "samples", "AssigneeUsage.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"CONTROLS", "All controls", "samples", "Controls.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"CONTROLS_NOT_REQUIRED", "All controls without required", "samples", "ControlsWithoutRequired.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"PROCHIDDFLD", "Process with hidden fields", "samples", "ProcessWithHiddenFields.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"TASK_ELEMENT_DOCUMENTATION", "Tasks with element documentation", "samples", "TaskElementDocumentation.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"IMAGE-OPTIONAL", "Image (optional)", "samples", "ImageOptional.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"IMAGES-OPTIONAL", "Images (optional)", "samples", "ImagesOptional.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"IMAGE-REQUIRED", "Image (required)", "samples", "ImageRequired.bpmn20");
		
		createProcess(packageDefinition, processLevels, businessUnit_Sales,
				"IMAGES-REQUIRED", "Images (required)", "samples", "ImagesRequired.bpmn20");

	}

	/**
	 * Builds the scorecard structure in dependency order: management level and dimensions, then
	 * the scorecard that references them, then goals that receive the scorecard, then metric
	 * definitions with thresholds, and finally the metrics attached to goals.
	 */
	public void create_metrics(PACKAGE_Base packageDefinition, String contextKey) {

		KPI_Snippets kpi_Snippets = packageDefinition.kpi_Snippets;

		IBSCManagementLevel bscManagementLevel = kpi_Snippets.createManagementLevel("MGMTOP",
				"Operatives Management", "Operational Management");

		// Each dimension gets a distinct integer from 1 to 4 in this order, and all four share the
		// same colour string.
		IBSCDimension bscDim_Finances = kpi_Snippets.createDimension("FINANCES", 1, "Finanzen", "Finances", "ffffff");
		IBSCDimension bscDim_Processes = kpi_Snippets.createDimension("PROCESSES", 2, "Prozesse", "Processes", "ffffff");
		IBSCDimension bscDim_Customers = kpi_Snippets.createDimension("CUSTOMERS", 3, "Kunden", "Customers", "ffffff");
		IBSCDimension bscDim_Organization = kpi_Snippets.createDimension("ORGANIZATION", 4, "Organisation",
				"Organization", "ffffff");

		List<IBSCDimension> dimensionsList = Lists.newArrayList();
		dimensionsList.add(bscDim_Finances);
		dimensionsList.add(bscDim_Processes);
		dimensionsList.add(bscDim_Customers);
		dimensionsList.add(bscDim_Organization);

		// The scorecard's business unit is given as a reference by the reserved name currentBU
		// rather than as a posted object.
		ObjectRef defaultBURef = new ObjectRef(ObjectRefAction.SETBYRESERVEDNAME, "currentBU");
		IBSCScorecard adminBsc = new BSCScorecardImpl(contextKey, "CURRENTBU", "CURRENTBU");
		adminBsc.setSubjectMLString_de("Aktuelle BU");
		adminBsc.setSubjectMLString_en("Current BU");
		adminBsc.setBusinessUnitRef(defaultBURef);
		// The management level and each dimension are linked through ObjectRef wrappers of the
		// objects created above, not through key strings.
		adminBsc.setManagementLevelRef(new ObjectRef(bscManagementLevel, true));
		if (dimensionsList != null) {
			for (IBSCDimension dimension : dimensionsList) {
				adminBsc.addDimensionsByRef(new ObjectRef(dimension, true));
			}
		}
		// Posted before the goals are built; each goal below receives a list holding this
		// scorecard.
		packageDefinition.getClient().postForId(adminBsc);

		List<IBSCScorecard> scorecardsList = Lists.newArrayList();
		scorecardsList.add(adminBsc);

		IKPIGoal goalDepResult = kpi_Snippets.createGoal("DEPRESULT", "Abteiliungsergebnis", "Department Result",
				bscDim_Finances, scorecardsList);
		IKPIGoal goalGrowth = kpi_Snippets.createGoal("GROWTH", "Wachstum", "Growth", bscDim_Finances, scorecardsList);
		IKPIGoal goalOCCUP = kpi_Snippets.createGoal("OCCUP", "Auslastung", "Occupancy", bscDim_Customers,
				scorecardsList);

		IKPIMetricDefinition metricOPResult = kpi_Snippets.createMetricDefinition("OPRESULTYEAR",
				"Betriebserfolg (Jahr)", "Operational result (Year)");
		IKPIMetricDefinition metricCostBenefit = kpi_Snippets.createMetricDefinition("COSTBENEFIT", "Kosten / Nutzen",
				"Cost Benefit");
		List<IKPIMetricDefinition> metricDefinitionsList = Lists.newArrayList();
		metricDefinitionsList.add(metricOPResult);
		metricDefinitionsList.add(metricCostBenefit);

		// All three thresholds are attached to both metric definitions. NEGATIVE spans -100000 to
		// -1 and NEUTRAL spans -1 to 30000, so those two ranges meet at -1. POSITIVE uses a
		// different threshold type, with 0 and 30000 as its values.
		kpi_Snippets.createThreshold("NEGATIVE", "Negativ", "Negative",
				KPIThresholdType.BETWEENL1L2, -100000f, -1f, "DC143C", metricDefinitionsList);
		kpi_Snippets.createThreshold("NEUTRAL", "Neutral", "Neutral",
				KPIThresholdType.BETWEENL1L2, -1f, 30000f, "00BFFF", metricDefinitionsList);
		kpi_Snippets.createThreshold("POSITIVE", "Erfolgreich", "Success",
				KPIThresholdType.GTVAL2, 0f, 30000f, "228B22", metricDefinitionsList);

		// GOP is added to goalGrowth only, which is then posted. goalOCCUP is posted without any
		// metric attached in this method.
		kpi_Snippets.addMetric(goalGrowth, metricOPResult, "GOP", "Gross Operating Profit", "Gross Operating Profit");
		packageDefinition.getClient().post(goalGrowth);

		packageDefinition.getClient().post(goalOCCUP);

		// The list overload of addMetric receives a one-element list holding DEPRESULT. All four
		// metrics use metricOPResult as their definition, and the list is posted in a single call.
		List<IKPIGoal> goalsList = Lists.newArrayList();
		goalsList.add(goalDepResult);
		kpi_Snippets.addMetric(goalsList, metricOPResult, "REVENUES", "Erlöse", "Revenues");
		kpi_Snippets.addMetric(goalsList, metricOPResult, "COGS", "Wareneinsatz", "Cost of Goods");
		kpi_Snippets.addMetric(goalsList, metricOPResult, "LABOURCOSTS", "Personalkosten", "Labour Costs");
		kpi_Snippets.addMetric(goalsList, metricOPResult, "EXPENSES", "Aufwände", "Expenses");
		packageDefinition.getClient().post(goalsList);

		// The metric definitions are posted last, after the goals that reference them; only the
		// second response is kept in responseObject.
		packageDefinition.getClient().postForId(metricOPResult);
		responseObject = packageDefinition.getClient().postForId(metricCostBenefit);

	}

	protected void createProcess(PACKAGE_Base packageDefinition,
			Map<PROCESSLevelGroup, IPROCESSProcessLevel> processLevels, IORGANIZATIONBusinessUnit businessUnit,
			String contextIdentifier, String name, String modelFolderName, String modelFileName) {
		String modelLocation = "/processes/" + modelFolderName + "/" + modelFileName;
		IPROCESSProcessDescription processDescription = packageDefinition.getProcess_Snippets().createProcessDescription(contextIdentifier,
				name, name, modelLocation, true);
		processDescription.setProcesslevel(processLevels.get(PROCESSLevelGroup.TECHNICAL));
		if (businessUnit != null) {
			processDescription.setSecownerbusinessunit(businessUnit);
		}
		responseObject = packageDefinition.getClient().postForId(processDescription);
	}

}
