/*
 * Cucumber step definitions that drive a process through the Cockpit REST API, passing state
 * between steps through TestContext. The steps expect an order: prepare, then any set-variable
 * steps, then start. Preparing stores the variables from the template as a map under
 * "<key>-Params". Setting a variable only overwrites entries already in that map. Starting posts
 * the map and stores the returned id under "<key>-InstanceId", which the upload and delete steps
 * read. Count steps store the size of a search result as a string under a chosen name for a later
 * comparison.
 */
package io.quavomex.automation.solutions.teststeps;

import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;

import cucumber.api.java.Before;
import cucumber.api.java.en.Then;
import cucumber.api.java.en.When;

import io.quavomex.adapter.facade.domain.module_1_1.procex.procex_executionstore.PROCEXExecutionStoreImpl;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.adapter.facade.model.help.Help;
import io.quavomex.adapter.facade.model.help.IContextHelp;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitGenericData;
import io.quavomex.communication.facade.data.CockpitGenericDataEntry;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.facade.result.IMapResult;
import io.quavomex.communication.facade.result.MapResult;
import io.quavomex.utils.testutils.RequiredParameterNotSetException;
import io.quavomex.utils.testutils.TestContext;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PROCESS_Steps extends ApiTestBase implements IContextHelp {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(PROCESS_Steps.class);
	
	@Override
	public Help getHelp() {
		Help help = new Help("PROCESS_Steps", 
				"Prozesse", "Beinhaltet Steps für Bearbeitung von Prozessen", 
				"Processes", "Contains steps for process management");
		return help;
	}

	/**
	 * Cucumber calls this hook before each scenario; every step below keeps its cross-step state
	 * in TestContext.
	 */
	@Before
	public void before() {
		TestContext.before();
	}
	
	@When("We prepare the start of the process {string}")
	public void prepareStartOfProcess(String processDefinitionKey) {
		Map<String, String> processParams = Maps.newHashMap();
		// The template endpoint answers with the variables the process takes, each as a key/value
		// entry that is copied into the map.
		final String endpoint = "/cockpit/service/rest/processapp/process/"+processDefinitionKey+"/template";
		
		CockpitHttpResponse<String> cockpitHttpResponse = getClient().get(endpoint);
	    // Gson needs the TypeToken to keep the nested generic type, so the body deserializes into
	    // CockpitGenericData instead of plain maps.
	    Type collectionType = new TypeToken<CockpitRestResponse<CockpitGenericData>>(){}.getType();
	    CockpitRestResponse<CockpitGenericData> response = 
	    		GsonCockpit.createDefault().fromJson( cockpitHttpResponse.getResult() , collectionType);
		// A null parse result leaves the map empty. Every later set-variable step for this process
		// then throws, and the start posts a data object without entries.
		if (response!=null) {
			for(CockpitGenericDataEntry responseDataEntry : response.getResult().getData()) {
				processParams.put(responseDataEntry.getKey(), responseDataEntry.getValue());
			}
		}
		
		// The map is stored even when empty, which is what setProcessVariable and startProcess
		// look up to treat the process as prepared.
		TestContext.putObject(processDefinitionKey+"-Params", processParams);
	}
	
	
	@When("We set the process variable {string} to {string} for process {string}")
	public void setProcessVariable(String key, String value, String processDefinitionKey) {
		Object processVariablesObject = TestContext.getObject(processDefinitionKey+"-Params");
		// Without a prior prepare step there is no map, and the step silently does nothing instead
		// of failing.
		if (processVariablesObject!=null && processVariablesObject instanceof Map) {
			Map<String, String> processVariables = (Map<String, String>)processVariablesObject;
			// Only variables listed by the template may be set, so a misspelt key in the feature
			// file fails the step here.
			if (!processVariables.containsKey(key)) {
				throw new RuntimeException("Variable "+key+" cannot be set, as the process does not request it");
			}
			// The raw step text passes through TestContext.evaluate first, and the evaluated
			// string is what gets posted at start.
			String convertedValue = TestContext.evaluate(value);
			processVariables.put(key, convertedValue);
		}
	}
	
	
	@When("We start the process {string}")
	public CockpitHttpResponse<String> startProcess(String processDefinitionKey) {

		String requestContent = null;

		Object processVariablesObject = TestContext.getObject(processDefinitionKey+"-Params");
		if (processVariablesObject!=null && processVariablesObject instanceof Map) {
			Map<String, String> processVariables = (Map<String, String>)processVariablesObject;
			CockpitGenericData data = new CockpitGenericData(); 
			for(Map.Entry<String, String> processVariable : processVariables.entrySet()) {
				data.addDataEntry(processVariable.getKey(), processVariable.getValue());
			}
			requestContent = GsonCockpit.createDefault().toJson(data);
		} else {
			// An unprepared process is started with the literal empty JSON object as its body.
			requestContent = "{}";
		}
		
		final String endpoint = "/cockpit/service/rest/processapp/process/"+processDefinitionKey+"/start";
		IMapResult<Object> mapResult = new MapResult();
		CockpitHttpResponse<String> cockpitHttpResponse = 
				getClient().post(endpoint, requestContent, "application/json", mapResult);
		
		// The client helper extracts the instance id from the start response. It is stored for the
		// upload and delete steps and also returned, so Java callers can use it directly.
		CockpitHttpResponse<String> cockpitId = getClient().getCockpitId(cockpitHttpResponse);
		
		TestContext.put(processDefinitionKey+"-InstanceId", cockpitId.getResult());
		
		return cockpitId;
	}

	
	@When("We query the number of running process instances and store it as {string}")
	public void queryProcessInstances(String varName) {
		List<PROCEXExecutionStoreImpl> processExecutions = searchProcessExecutions();
		TestContext.put(varName, String.valueOf(processExecutions.size()));
	}
	
	
	@When("We upload the image {string} to the current process {string} and attribute {string}")
	public void uploadAttachmentToProcess(String absoluteFileLocation, String processDefinitionKey, String attributeName) 
			throws RequiredParameterNotSetException {
		// This step needs an earlier start step for the same process key, since startProcess is
		// the only step here that writes this id.
		String processInstanceId = TestContext.get(processDefinitionKey+"-InstanceId");
		final String endpoint = "processapp/process/"+processDefinitionKey+"/"+processInstanceId+"/"+attributeName+"/upload";
		getClient().uploadFile(absoluteFileLocation, endpoint);
	}
	
	
	@Then("The number of processes should be higher than at {string}")
	public void assertThatProcessWasStarted(String varName) 
			throws RequiredParameterNotSetException {
		Object executionsBefore = TestContext.get(varName);
		
		// A missing or non-String value counts as 0, so the assertion then only requires at least
		// one execution to exist.
		int executionCountBefore = 0;
		if (executionsBefore!=null && executionsBefore instanceof String) {
			executionCountBefore = Integer.valueOf(executionsBefore.toString());
		}
		
		List<PROCEXExecutionStoreImpl> executionsAfter = searchProcessExecutions();
		
		// The comparison is strict: with "3" stored, 4 executions pass and 3 fail. The count comes
		// from a fresh search, so any execution started in between also counts.
		Assert.assertTrue("We expected more than "+executionCountBefore+" processes but we found "+executionsAfter.size(),
				executionsAfter.size() > executionCountBefore);
		
	}
	
	@Then("A new process named {string} for process definition {string} was started")
	public void assertThatProcessWithTitleExistsRecentlyStarted(String instanceName, String processId) {
		// The match uses only the German subject of executions found for processId. No start time
		// is checked, so an older instance with the same name also passes.
		Assert.assertTrue("No process named "+instanceName+" was started for "+processId, searchProcessExecutions(processId).stream()
				.anyMatch(execution -> instanceName.equals(execution.getSubjectMLString_de())));
	}
	
	@When("We delete the current process {string}")
	public void deleteCurrentProcessInstance(String processDefinitionKey) throws RequiredParameterNotSetException {
		String processInstanceId = TestContext.get(processDefinitionKey+"-InstanceId");
		deleteRunningProcessInstance(processDefinitionKey, processInstanceId);
	}
	
	public void deleteRunningProcessInstance(String processDefinitionKey, String processInstanceId) {
		final String endpoint = "/cockpit/service/rest/processapp/process/"+processDefinitionKey+"/"+processInstanceId;
		CockpitHttpResponse<String> cockpitHttpResponse = getClient().delete(endpoint);
		// A failed delete is only logged as a warning and does not fail the scenario.
		if (!cockpitHttpResponse.isSuccess()) {
			LOGGER.warn("deleteRunningProcessInstance - {}: {}", cockpitHttpResponse.isSuccess(), cockpitHttpResponse.getStatusText());
		}
	}
	
	
	public List<PROCEXExecutionStoreImpl> searchProcessExecutions() {
		// The empty string is inserted as the id, so the filter becomes
		// processDescription.processid=''.
		return searchProcessExecutions("");
	}

	public List<PROCEXExecutionStoreImpl> searchProcessExecutions(String processId) {
	    CockpitHttpResponse<String> searchResponse = 
	    		getClient().search(PROCEXExecutionStoreImpl.class,"processDescription.processid='"+processId+"'");
	    
	    
	    Type collectionType = new TypeToken<CockpitRestResponse<List<PROCEXExecutionStoreImpl>>>(){}.getType();
		CockpitRestResponse<List<PROCEXExecutionStoreImpl>> response = GsonCockpit.createDefault().fromJson( searchResponse.getResult() , collectionType);

		// An unsuccessful search fails the calling step here, before any result is returned.
		Assert.assertTrue( response.isSuccess());
		
		return response.getResult();

	}
	
	
	
}
