package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_type;

/**
 * Stand-in for the client library's DASHBOARDType values (see README).
 */
public enum DASHBOARDType {
	ADMIN, DEFAULT, INSTANCE, SIDEBAR
}
