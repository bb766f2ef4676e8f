package io.quavomex.adapter.facade.domain.module_1_1.procex.procex_executionstore;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's PROCEXExecutionStore object (see README).
 */
public class PROCEXExecutionStoreImpl extends BASEObjectImpl implements IPROCEXExecutionStore {

	public PROCEXExecutionStoreImpl() {
	}

	public PROCEXExecutionStoreImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCEXExecutionStoreImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
