package io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensornewvaluetype;

/**
 * Stand-in for the client library's AUDITLOGSensorNewValueType values (see README).
 */
public enum AUDITLOGSensorNewValueType {
}
