package io.quavomex.adapter.facade.domain.module_1_1.process.process_processgroup;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROCESSProcessGroup object (see README).
 */
public interface IPROCESSProcessGroup extends IBASEObject {
}
