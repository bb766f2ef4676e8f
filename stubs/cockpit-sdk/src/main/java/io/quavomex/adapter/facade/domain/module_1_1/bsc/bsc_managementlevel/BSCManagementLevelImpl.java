package io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's BSCManagementLevel object (see README).
 */
public class BSCManagementLevelImpl extends BASEObjectImpl implements IBSCManagementLevel {

	public BSCManagementLevelImpl() {
	}

	public BSCManagementLevelImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public BSCManagementLevelImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
