package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_threshold;

import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype.KPIThresholdType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's KPIThreshold object (see README).
 */
public interface IKPIThreshold extends IBASEObject {

	void setStyleBackgroundColor(String styleBackgroundColor);

	void setThresholdType(KPIThresholdType thresholdType);

	void setValue1(Float value1);

	void setValue2(Float value2);
}
