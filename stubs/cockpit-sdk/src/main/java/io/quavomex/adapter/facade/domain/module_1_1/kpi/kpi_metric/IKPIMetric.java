package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metric;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_updateinterval.DTXupdateinterval;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's KPIMetric object (see README).
 */
public interface IKPIMetric extends IBASEObject {

	void setCalculationInterval(DTXupdateinterval calculationInterval);

	void setDefaultDefinition(IKPIMetricDefinition defaultDefinition);

	void setThresholdHigherToLower(boolean thresholdHigherToLower);
}
