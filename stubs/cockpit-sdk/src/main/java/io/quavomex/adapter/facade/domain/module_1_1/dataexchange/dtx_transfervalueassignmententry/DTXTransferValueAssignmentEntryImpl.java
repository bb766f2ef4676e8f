package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfervalueassignmententry;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXTransferValueAssignmentEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXTransferValueAssignmentEntryImpl extends BASEObjectImpl implements IDTXTransferValueAssignmentEntry {

	private ObjectRef sourceNewValueInstanceRef;
	private String sourceNewValueString;
	private String targetNewValueString;
	private ObjectRef sourceContextRef;
	private ObjectRef sourceFieldRef;
	private ObjectRef targetContextRef;
	private ObjectRef targetFieldRef;

	public DTXTransferValueAssignmentEntryImpl() {
	}

	public DTXTransferValueAssignmentEntryImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXTransferValueAssignmentEntryImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setSourceNewValueInstanceRef(ObjectRef sourceNewValueInstanceRef) {
		this.sourceNewValueInstanceRef = sourceNewValueInstanceRef;
	}

	public void setSourceNewValueString(String sourceNewValueString) {
		this.sourceNewValueString = sourceNewValueString;
	}

	public void setTargetNewValueString(String targetNewValueString) {
		this.targetNewValueString = targetNewValueString;
	}

	public void setSourceContextRef(ObjectRef sourceContextRef) {
		this.sourceContextRef = sourceContextRef;
	}

	public void setSourceFieldRef(ObjectRef sourceFieldRef) {
		this.sourceFieldRef = sourceFieldRef;
	}

	public void setTargetContextRef(ObjectRef targetContextRef) {
		this.targetContextRef = targetContextRef;
	}

	public void setTargetFieldRef(ObjectRef targetFieldRef) {
		this.targetFieldRef = targetFieldRef;
	}
}
