package io.quavomex.adapter.facade.domain.module_1_1.system.user.user_favorite;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget.USERXPActionTarget;
import io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype.USERXPActionType;

/**
 * Stand-in for the client library's USERFavorite object (see README).
 */
public interface IUSERFavorite extends IBASEObject {

	void setStepActionTarget(USERXPActionTarget stepActionTarget);

	void setStepActionType(USERXPActionType stepActionType);

	void setStepForEntity(String stepForEntity);
}
