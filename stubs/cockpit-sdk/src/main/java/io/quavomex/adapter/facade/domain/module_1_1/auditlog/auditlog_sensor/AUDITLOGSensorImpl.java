package io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensor;

import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensordatatype.AUDITLOGSensorDataType;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorlogdetails.AUDITLOGSensorLogDetails;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensornewvaluetype.AUDITLOGSensorNewValueType;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorupdateinterval.AUDITLOGSensorUpdateInterval;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's AUDITLOGSensor object (see README).
 */
public class AUDITLOGSensorImpl extends BASEObjectImpl implements IAUDITLOGSensor {

	private AUDITLOGSensorLogDetails logDetails;
	private AUDITLOGSensorUpdateInterval newValueAt;
	private AUDITLOGSensorNewValueType newValueIf;
	private AUDITLOGSensorDataType valueProcessingType;

	public AUDITLOGSensorImpl() {
	}

	public AUDITLOGSensorImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public AUDITLOGSensorImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setLogDetails(AUDITLOGSensorLogDetails logDetails) {
		this.logDetails = logDetails;
	}

	public void setNewValueAt(AUDITLOGSensorUpdateInterval newValueAt) {
		this.newValueAt = newValueAt;
	}

	public void setNewValueIf(AUDITLOGSensorNewValueType newValueIf) {
		this.newValueIf = newValueIf;
	}

	public void setValueProcessingType(AUDITLOGSensorDataType valueProcessingType) {
		this.valueProcessingType = valueProcessingType;
	}
}
