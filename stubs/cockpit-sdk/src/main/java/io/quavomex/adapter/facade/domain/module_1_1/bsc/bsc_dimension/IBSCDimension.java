package io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's BSCDimension object (see README).
 */
public interface IBSCDimension extends IBASEObject {

	void setStyleBackgroundColor(String styleBackgroundColor);
}
