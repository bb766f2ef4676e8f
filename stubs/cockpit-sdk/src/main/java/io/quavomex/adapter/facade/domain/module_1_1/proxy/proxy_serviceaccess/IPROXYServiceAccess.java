package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_serviceaccess;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROXYServiceAccess object (see README).
 */
public interface IPROXYServiceAccess extends IBASEObject {
}
