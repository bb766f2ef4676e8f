package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goaltype;

/**
 * Stand-in for the client library's KPIGoalType values (see README).
 */
public enum KPIGoalType {
	STRATEGIC
}
