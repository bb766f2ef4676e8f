package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_thresholdtype;

/**
 * Stand-in for the client library's KPIThresholdType values (see README).
 */
public enum KPIThresholdType {
	BETWEENL1L2, GTVAL2
}
