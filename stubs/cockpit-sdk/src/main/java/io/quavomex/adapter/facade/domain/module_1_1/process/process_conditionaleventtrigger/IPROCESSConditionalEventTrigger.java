package io.quavomex.adapter.facade.domain.module_1_1.process.process_conditionaleventtrigger;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROCESSConditionalEventTrigger object (see README).
 */
public interface IPROCESSConditionalEventTrigger extends IBASEObject {

	void setTriggerSortOrder(int triggerSortOrder);

	void setTriggeraction(String triggeraction);

	void setTriggeractionIncludeServices(String triggeractionIncludeServices);

	void setTriggerprecondition(String triggerprecondition);

	void setTriggerpreconditionIncludeServices(String triggerpreconditionIncludeServices);
}
