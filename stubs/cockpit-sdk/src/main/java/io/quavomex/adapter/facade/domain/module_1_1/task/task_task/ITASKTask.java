package io.quavomex.adapter.facade.domain.module_1_1.task.task_task;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's TASKTask object (see README).
 */
public interface ITASKTask extends IBASEObject {

	/** The name of the process instance the task belongs to. */
	String getProcessInstanceName();
}
