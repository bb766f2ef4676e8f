package io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_dimension;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's BSCDimension object (see README).
 */
public class BSCDimensionImpl extends BASEObjectImpl implements IBSCDimension {

	private String styleBackgroundColor;

	public BSCDimensionImpl() {
	}

	public BSCDimensionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public BSCDimensionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setStyleBackgroundColor(String styleBackgroundColor) {
		this.styleBackgroundColor = styleBackgroundColor;
	}
}
