package io.quavomex.adapter.facade.domain.module_1_1.system.user.user_favorite;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;

/**
 * Stand-in for the client library's USERFavorite object (see README).
 */
public class USERFavoriteImpl extends BASEObjectImpl implements IUSERFavorite {

	private USERXPActionTarget stepActionTarget;
	private USERXPActionType stepActionType;
	private String stepForEntity;

	public USERFavoriteImpl() {
	}

	public USERFavoriteImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public USERFavoriteImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setStepActionTarget(USERXPActionTarget stepActionTarget) {
		this.stepActionTarget = stepActionTarget;
	}

	public void setStepActionType(USERXPActionType stepActionType) {
		this.stepActionType = stepActionType;
	}

	public void setStepForEntity(String stepForEntity) {
		this.stepForEntity = stepForEntity;
	}
}
