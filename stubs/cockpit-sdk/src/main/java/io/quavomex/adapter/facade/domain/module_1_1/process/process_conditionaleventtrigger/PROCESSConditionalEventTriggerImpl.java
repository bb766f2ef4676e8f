package io.quavomex.adapter.facade.domain.module_1_1.process.process_conditionaleventtrigger;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's PROCESSConditionalEventTrigger object (see README).
 */
public class PROCESSConditionalEventTriggerImpl extends BASEObjectImpl implements IPROCESSConditionalEventTrigger {

	private Integer triggerSortOrder;
	private String triggeraction;
	private String triggeractionIncludeServices;
	private String triggerprecondition;
	private String triggerpreconditionIncludeServices;

	public PROCESSConditionalEventTriggerImpl() {
	}

	public PROCESSConditionalEventTriggerImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCESSConditionalEventTriggerImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setTriggerSortOrder(int triggerSortOrder) {
		this.triggerSortOrder = triggerSortOrder;
	}

	public void setTriggeraction(String triggeraction) {
		this.triggeraction = triggeraction;
	}

	public void setTriggeractionIncludeServices(String triggeractionIncludeServices) {
		this.triggeractionIncludeServices = triggeractionIncludeServices;
	}

	public void setTriggerprecondition(String triggerprecondition) {
		this.triggerprecondition = triggerprecondition;
	}

	public void setTriggerpreconditionIncludeServices(String triggerpreconditionIncludeServices) {
		this.triggerpreconditionIncludeServices = triggerpreconditionIncludeServices;
	}
}
