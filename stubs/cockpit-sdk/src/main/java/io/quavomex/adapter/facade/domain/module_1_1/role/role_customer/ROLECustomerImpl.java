package io.quavomex.adapter.facade.domain.module_1_1.role.role_customer;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's ROLECustomer object (see README).
 */
public class ROLECustomerImpl extends BASEObjectImpl implements IROLECustomer {

	public ROLECustomerImpl() {
	}

	public ROLECustomerImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public ROLECustomerImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
