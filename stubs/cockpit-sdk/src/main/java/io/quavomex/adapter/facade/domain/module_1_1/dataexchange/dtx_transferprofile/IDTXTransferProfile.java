package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXTransferProfile object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXTransferProfile extends IBASEObject {

	ObjectRef getContext1Ref();

	ObjectRef getContext2Ref();

	void setContext1Ref(ObjectRef context1Ref);

	void setContext2Ref(ObjectRef context2Ref);
}
