package io.quavomex.automation.solutions.teststeps;

import static org.junit.Assert.assertNotNull;

import io.quavomex.communication.http.domain.module_1_1.task.TASK_Remote;

import org.junit.BeforeClass;
import org.junit.Test;

public class TASK_StepsTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StepsStandIn.start();
	}

	@Test
	public void theTaskSearchAndAnOpenTasksFormAreServed() throws Exception {
		PROCESS_Steps processSteps = new PROCESS_Steps();
		processSteps.before();
		processSteps.startProcess("URLAUBSANTRAG");
		TASK_Steps taskSteps = new TASK_Steps();
		// Takes the first of the user's tasks, which the process just started should have
		// produced; get(0) throws on an empty list.
		String taskId = TASK_Remote.getMyTasks(taskSteps.getClient()).getResult().get(0).getCockpitId();

		try {
			assertNotNull(taskSteps.searchMyTasksForProcess());
			assertNotNull(taskSteps.getTaskForm(taskId));
		} finally {
			processSteps.deleteCurrentProcessInstance("URLAUBSANTRAG");
		}
	}
}
