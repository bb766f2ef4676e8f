package io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_managementlevel;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's BSCManagementLevel object (see README).
 */
public interface IBSCManagementLevel extends IBASEObject {
}
