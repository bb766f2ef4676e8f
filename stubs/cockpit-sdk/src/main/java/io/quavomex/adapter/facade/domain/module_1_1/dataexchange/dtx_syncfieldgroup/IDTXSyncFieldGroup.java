package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldgroup;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXSyncFieldGroup object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXSyncFieldGroup extends IBASEObject {

	void addDxfieldsByRef(ObjectRef ref);

	void setDxforcontextRef(ObjectRef dxforcontextRef);
}
