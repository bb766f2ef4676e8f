package io.quavomex.adapter.facade.domain.module_1_1.task.task_task;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's TASKTask object (see README).
 */
public class TASKTaskImpl extends BASEObjectImpl implements ITASKTask {

	private String processInstanceName;

	public TASKTaskImpl() {
	}

	public TASKTaskImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public TASKTaskImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public String getProcessInstanceName() {
		return processInstanceName;
	}
}
