package io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorlogdetails;

/**
 * Stand-in for the client library's AUDITLOGSensorLogDetails values (see README).
 */
public enum AUDITLOGSensorLogDetails {
}
