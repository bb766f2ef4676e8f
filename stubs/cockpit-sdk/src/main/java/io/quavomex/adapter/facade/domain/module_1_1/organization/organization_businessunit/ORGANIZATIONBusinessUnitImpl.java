package io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's ORGANIZATIONBusinessUnit object (see README).
 */
public class ORGANIZATIONBusinessUnitImpl extends BASEObjectImpl implements IORGANIZATIONBusinessUnit {

	public ORGANIZATIONBusinessUnitImpl() {
	}

	public ORGANIZATIONBusinessUnitImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public ORGANIZATIONBusinessUnitImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
