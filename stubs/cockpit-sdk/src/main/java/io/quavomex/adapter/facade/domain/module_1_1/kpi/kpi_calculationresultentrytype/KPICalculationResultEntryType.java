package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentrytype;

/**
 * Stand-in for the client library's KPICalculationResultEntryType values (see README).
 */
public enum KPICalculationResultEntryType {
	ACTUAL, PLANNED
}
