package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXTransferProfile object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXTransferProfileImpl extends BASEObjectImpl implements IDTXTransferProfile {

	private ObjectRef context1Ref;
	private ObjectRef context2Ref;

	public DTXTransferProfileImpl() {
	}

	public DTXTransferProfileImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXTransferProfileImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public ObjectRef getContext1Ref() {
		return context1Ref;
	}

	public ObjectRef getContext2Ref() {
		return context2Ref;
	}

	public void setContext1Ref(ObjectRef context1Ref) {
		this.context1Ref = context1Ref;
	}

	public void setContext2Ref(ObjectRef context2Ref) {
		this.context2Ref = context2Ref;
	}
}
