package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguidestep;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's USERXPStepGuideStep object (see README).
 */
@SuppressWarnings("rawtypes")
public class USERXPStepGuideStepImpl extends BASEObjectImpl implements IUSERXPStepGuideStep {

	private USERXPActionTarget stepActionTarget;
	private USERXPActionType stepActionType;
	private ObjectRef stepOpenDashboardRef;
	private ObjectRef stepProcessReferenceStartRef;
	private ObjectRef stepServiceReferenceStartRef;
	private Integer stepWeight;

	public USERXPStepGuideStepImpl() {
	}

	public USERXPStepGuideStepImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public USERXPStepGuideStepImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setStepActionTarget(USERXPActionTarget stepActionTarget) {
		this.stepActionTarget = stepActionTarget;
	}

	public void setStepActionType(USERXPActionType stepActionType) {
		this.stepActionType = stepActionType;
	}

	public void setStepOpenDashboardRef(ObjectRef stepOpenDashboardRef) {
		this.stepOpenDashboardRef = stepOpenDashboardRef;
	}

	public void setStepProcessReferenceStartRef(ObjectRef stepProcessReferenceStartRef) {
		this.stepProcessReferenceStartRef = stepProcessReferenceStartRef;
	}

	public void setStepServiceReferenceStartRef(ObjectRef stepServiceReferenceStartRef) {
		this.stepServiceReferenceStartRef = stepServiceReferenceStartRef;
	}

	public void setStepWeight(int stepWeight) {
		this.stepWeight = stepWeight;
	}
}
