package io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_workitem;

import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base.ICCMBase;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's CCMWorkItem object (see README).
 */
@SuppressWarnings("rawtypes")
public interface ICCMWorkItem extends ICCMBase {

	void setItemTypeRef(ObjectRef itemTypeRef);

	void setObjtemplate(boolean objtemplate);
}
