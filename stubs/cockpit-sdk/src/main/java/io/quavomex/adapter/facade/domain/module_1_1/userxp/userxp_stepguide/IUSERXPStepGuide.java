package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_stepguide;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's USERXPStepGuide object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IUSERXPStepGuide extends IBASEObject {

	void addGuidestepsByRef(ObjectRef ref);

	void setForContexts(String forContexts);

	void setForEntities(String forEntities);

	void setForInstances(boolean forInstances);

	void setForPrecondition(String forPrecondition);

	void setStyleName(String styleName);

	void setTags(String tags);
}
