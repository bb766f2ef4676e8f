package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_form;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's USERXPForm object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IUSERXPForm extends IBASEObject {

	void setBaseFormRef(ObjectRef baseFormRef);

	void setForContexts(String forContexts);

	void setForEntities(String forEntities);

	void setForInstances(boolean forInstances);

	void setForPrecondition(String forPrecondition);

	void setStyleName(String styleName);

	void setTags(String tags);
}
