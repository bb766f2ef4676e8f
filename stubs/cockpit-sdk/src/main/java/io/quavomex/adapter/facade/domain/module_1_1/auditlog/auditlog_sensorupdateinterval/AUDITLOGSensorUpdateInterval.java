package io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorupdateinterval;

/**
 * Stand-in for the client library's AUDITLOGSensorUpdateInterval values (see README).
 */
public enum AUDITLOGSensorUpdateInterval {
	DAILY
}
