package io.quavomex.adapter.facade.domain.module_1_1.procex.procex_executionstore;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROCEXExecutionStore object (see README).
 */
public interface IPROCEXExecutionStore extends IBASEObject {
}
