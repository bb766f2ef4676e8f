package io.quavomex.adapter.facade.domain.module_1_1.role.role_customer;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's ROLECustomer object (see README).
 */
public interface IROLECustomer extends IBASEObject {
}
