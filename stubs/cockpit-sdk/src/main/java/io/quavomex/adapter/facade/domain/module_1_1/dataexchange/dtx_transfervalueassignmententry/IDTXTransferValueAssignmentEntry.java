package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfervalueassignmententry;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXTransferValueAssignmentEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXTransferValueAssignmentEntry extends IBASEObject {

	void setSourceNewValueInstanceRef(ObjectRef sourceNewValueInstanceRef);

	void setSourceNewValueString(String sourceNewValueString);

	void setTargetNewValueString(String targetNewValueString);

	void setSourceContextRef(ObjectRef sourceContextRef);

	void setSourceFieldRef(ObjectRef sourceFieldRef);

	void setTargetContextRef(ObjectRef targetContextRef);

	void setTargetFieldRef(ObjectRef targetFieldRef);
}
