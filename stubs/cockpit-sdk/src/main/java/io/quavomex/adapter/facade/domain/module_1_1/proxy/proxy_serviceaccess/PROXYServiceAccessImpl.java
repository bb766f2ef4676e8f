package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_serviceaccess;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's PROXYServiceAccess object (see README).
 */
public class PROXYServiceAccessImpl extends BASEObjectImpl implements IPROXYServiceAccess {

	public PROXYServiceAccessImpl() {
	}

	public PROXYServiceAccessImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROXYServiceAccessImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
