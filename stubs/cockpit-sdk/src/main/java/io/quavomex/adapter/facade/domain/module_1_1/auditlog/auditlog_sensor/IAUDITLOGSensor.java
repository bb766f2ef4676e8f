package io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensor;

import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensordatatype.AUDITLOGSensorDataType;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorlogdetails.AUDITLOGSensorLogDetails;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensornewvaluetype.AUDITLOGSensorNewValueType;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorupdateinterval.AUDITLOGSensorUpdateInterval;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's AUDITLOGSensor object (see README).
 */
public interface IAUDITLOGSensor extends IBASEObject {

	void setLogDetails(AUDITLOGSensorLogDetails logDetails);

	void setNewValueAt(AUDITLOGSensorUpdateInterval newValueAt);

	void setNewValueIf(AUDITLOGSensorNewValueType newValueIf);

	void setValueProcessingType(AUDITLOGSensorDataType valueProcessingType);
}
