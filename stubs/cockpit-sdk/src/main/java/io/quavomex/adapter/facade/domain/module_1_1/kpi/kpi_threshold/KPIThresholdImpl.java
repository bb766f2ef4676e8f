package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_threshold;

import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype.KPIThresholdType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's KPIThreshold object (see README).
 */
public class KPIThresholdImpl extends BASEObjectImpl implements IKPIThreshold {

	private String styleBackgroundColor;
	private KPIThresholdType thresholdType;
	private Float value1;
	private Float value2;

	public KPIThresholdImpl() {
	}

	public KPIThresholdImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public KPIThresholdImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setStyleBackgroundColor(String styleBackgroundColor) {
		this.styleBackgroundColor = styleBackgroundColor;
	}

	public void setThresholdType(KPIThresholdType thresholdType) {
		this.thresholdType = thresholdType;
	}

	public void setValue1(Float value1) {
		this.value1 = value1;
	}

	public void setValue2(Float value2) {
		this.value2 = value2;
	}
}
