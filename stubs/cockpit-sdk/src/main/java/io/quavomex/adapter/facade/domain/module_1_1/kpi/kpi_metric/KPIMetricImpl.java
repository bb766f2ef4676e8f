package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metric;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_updateinterval.DTXupdateinterval;
import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition.IKPIMetricDefinition;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's KPIMetric object (see README).
 */
public class KPIMetricImpl extends BASEObjectImpl implements IKPIMetric {

	private DTXupdateinterval calculationInterval;
	private IKPIMetricDefinition defaultDefinition;
	private Boolean thresholdHigherToLower;

	public KPIMetricImpl() {
	}

	public KPIMetricImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public KPIMetricImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setCalculationInterval(DTXupdateinterval calculationInterval) {
		this.calculationInterval = calculationInterval;
	}

	public void setDefaultDefinition(IKPIMetricDefinition defaultDefinition) {
		this.defaultDefinition = defaultDefinition;
	}

	public void setThresholdHigherToLower(boolean thresholdHigherToLower) {
		this.thresholdHigherToLower = thresholdHigherToLower;
	}
}
