/*
 * Cucumber step definitions and helpers for user tasks in the Cockpit REST API. The two assertion
 * steps fetch a named login's task list through a client for that user. One checks the exact task
 * count, the other looks for a task matching both a German subject and a process instance name.
 * The two public helpers use the inherited default client to call a taskapp endpoint, deserialize
 * the body with Gson and assert success before returning the result.
 */
package io.quavomex.automation.solutions.teststeps;

import com.google.gson.reflect.TypeToken;

import cucumber.api.java.en.Then;

import io.quavomex.adapter.facade.domain.module_1_1.task.task_task.ITASKTask;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.adapter.facade.model.forms.CockpitForm;
import io.quavomex.adapter.facade.model.help.Help;
import io.quavomex.adapter.facade.model.help.IContextHelp;
import io.quavomex.adapter.facade.model.searchresult.CockpitResult;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.facade.result.IMapResult;
import io.quavomex.communication.facade.result.MapResult;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.communication.http.domain.module_1_1.task.TASK_Remote;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Assert;

public class TASK_Steps extends ApiTestBase implements IContextHelp {

	private static final long serialVersionUID = 1L;

	@Override
	public Help getHelp() {
		Help help = new Help("TASK_Steps", 
				"Aufgaben", "Beinhaltet Steps für Bearbeitung von Benutzeraufgaben", 
				"Tasks", "Contains steps for user tasks");
		return help;
	}
	
	
	/**
	 * The check is exact equality: a board with 3 tasks fails a step expecting 2 as well as one
	 * expecting 4.
	 */
	@Then("The taskboard of {string} has {int} open tasks")
	public void given_job_is_configured(String loginName, int numberOfTasks) {
		CockpitRestResponse<List<ITASKTask>> taskList = TASK_Remote.getMyTasks(getClient(loginName));
		Assert.assertEquals(numberOfTasks, taskList.getResult().size());
	}
	
	@Then("The user {string} has an open task named {string} for process instance {string}")
	public void then_user_has_task_for_process(String loginName, String taskName, String processInstanceName) {
		CockpitRestResponse<List<ITASKTask>> taskList = TASK_Remote.getMyTasks(getClient(loginName));
		// Both conditions must hold for the same task, so a task with the right subject under
		// another process instance name does not count.
		Assert.assertTrue(loginName + " has no open task " + taskName + " for process instance " + processInstanceName,
				taskList.getResult().stream().anyMatch(task -> taskName.equals(task.getSubjectMLString_de())
						&& processInstanceName.equals(task.getProcessInstanceName())));
	}
	
	/**
	 * The method takes no filter and reads the whole task search result visible to the default
	 * client.
	 */
	public CockpitResult searchMyTasksForProcess() {

		IMapResult<Object> mapResult = new MapResult();
	    CockpitHttpResponse<String> searchResponse = 
	    		getClient().get("/cockpit/service/rest/taskapp/search", mapResult);
	    
	    
	    Type collectionType = new TypeToken<CockpitRestResponse<CockpitResult>>(){}.getType();
		CockpitRestResponse<CockpitResult> response = GsonCockpit.createDefault().fromJson( searchResponse.getResult() , collectionType);

		Assert.assertTrue( response.isSuccess());
		
		return response.getResult();

	}
	
	/**
	 * The taskId goes into the path as given. An unsuccessful response fails the assertion before
	 * any form is returned.
	 */
	public CockpitForm getTaskForm(String taskId) {
		IMapResult<Object> mapResult = new MapResult();
	    CockpitHttpResponse<String> searchResponse = 
	    		getClient().get("/cockpit/service/rest/taskapp/task/"+taskId+"/form", mapResult);
	    
	    Type collectionType = new TypeToken<CockpitRestResponse<CockpitForm>>(){}.getType();
		CockpitRestResponse<CockpitForm> response = GsonCockpit.createDefault().fromJson( searchResponse.getResult() , collectionType);

		Assert.assertTrue( response.isSuccess());
		
		return response.getResult();	
	}

	/**
	 * Unlike the inherited no-argument getClient(), this picks the connection for the given login,
	 * so the task lists reflect that user's board.
	 */
	private CockpitHttpClient getClient(String username) {
		return CockpitConnectionClient.getClient(username).getClient();
	}

	
}
