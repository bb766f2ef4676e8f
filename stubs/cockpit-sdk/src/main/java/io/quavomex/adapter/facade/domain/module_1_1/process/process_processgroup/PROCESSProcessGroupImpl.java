package io.quavomex.adapter.facade.domain.module_1_1.process.process_processgroup;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's PROCESSProcessGroup object (see README).
 */
public class PROCESSProcessGroupImpl extends BASEObjectImpl implements IPROCESSProcessGroup {

	public PROCESSProcessGroupImpl() {
	}

	public PROCESSProcessGroupImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCESSProcessGroupImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
