package io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensordatatype;

/**
 * Stand-in for the client library's AUDITLOGSensorDataType values (see README).
 */
public enum AUDITLOGSensorDataType {
	COUNT, SUM
}
