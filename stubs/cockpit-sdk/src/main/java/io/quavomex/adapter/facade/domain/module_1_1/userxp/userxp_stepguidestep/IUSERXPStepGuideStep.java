package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguidestep;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's USERXPStepGuideStep object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IUSERXPStepGuideStep extends IBASEObject {

	void setStepActionTarget(USERXPActionTarget stepActionTarget);

	void setStepActionType(USERXPActionType stepActionType);

	void setStepOpenDashboardRef(ObjectRef stepOpenDashboardRef);

	void setStepProcessReferenceStartRef(ObjectRef stepProcessReferenceStartRef);

	void setStepServiceReferenceStartRef(ObjectRef stepServiceReferenceStartRef);

	void setStepWeight(int stepWeight);
}
