package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_link;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's DTXLink object (see README).
 */
public interface IDTXLink extends IBASEObject {

	String getObj1identifier();

	String getObj2identifier();
}
