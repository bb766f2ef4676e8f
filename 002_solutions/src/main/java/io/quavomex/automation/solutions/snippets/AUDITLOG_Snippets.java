/*
 * Creates daily audit-log sensors in the cockpit under the context key given to the constructor.
 * Each method builds a sensor object and sets German and English subjects, a daily update
 * interval, the new-value condition and the log details. It then posts the sensor with postForId
 * and returns the object it built without reading the post response. The sum and count variants
 * differ only in the identifier suffix and the value processing type.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensor.AUDITLOGSensorImpl;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensor.IAUDITLOGSensor;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensordatatype.AUDITLOGSensorDataType;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorlogdetails.AUDITLOGSensorLogDetails;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensornewvaluetype.AUDITLOGSensorNewValueType;
import io.quavomex.adapter.facade.domain.module_1_1.auditlog.auditlog_sensorupdateinterval.AUDITLOGSensorUpdateInterval;
import io.quavomex.communication.http.CockpitHttpClient;

/**
 * 
 * <p>
 * <b>Type: Snippets</b>
 * </p>
 */
public class AUDITLOG_Snippets {

	private CockpitHttpClient client;

	private String contextKey;

	public AUDITLOG_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
	}

	/******************************************************************************************
	 * SENSORS
	 ******************************************************************************************/

	public IAUDITLOGSensor createDailySumSensor(String sensorIdentifierPrefix, String nameDE, String nameEN,
			AUDITLOGSensorLogDetails logDetails, AUDITLOGSensorNewValueType newValueIf) {

		// Both constructor arguments are the prefix with "[SUM]" appended, so a prefix "LOGIN"
		// gives "LOGIN[SUM]".
		IAUDITLOGSensor sensor = new AUDITLOGSensorImpl(this.contextKey, sensorIdentifierPrefix + "[SUM]",
				sensorIdentifierPrefix + "[SUM]");
		sensor.setSubjectMLString_de(nameDE);
		sensor.setSubjectMLString_en(nameEN);

		sensor.setNewValueAt(AUDITLOGSensorUpdateInterval.DAILY);
		sensor.setNewValueIf(newValueIf);

		sensor.setValueProcessingType(AUDITLOGSensorDataType.SUM);
		sensor.setLogDetails(logDetails);

		this.client.postForId(sensor);

		return sensor;
	}

	public IAUDITLOGSensor createDailyCountSensor(String sensorIdentifierPrefix, String nameDE, String nameEN,
			AUDITLOGSensorLogDetails logDetails, AUDITLOGSensorNewValueType newValueIf) {

		// The "[COUNT]" suffix keeps count sensors apart from sum sensors built from the same
		// prefix, e.g. "LOGIN[COUNT]" next to "LOGIN[SUM]".
		IAUDITLOGSensor sensor = new AUDITLOGSensorImpl(this.contextKey, sensorIdentifierPrefix + "[COUNT]",
				sensorIdentifierPrefix + "[COUNT]");
		sensor.setSubjectMLString_de(nameDE);
		sensor.setSubjectMLString_en(nameEN);

		sensor.setNewValueAt(AUDITLOGSensorUpdateInterval.DAILY);
		sensor.setNewValueIf(newValueIf);

		sensor.setValueProcessingType(AUDITLOGSensorDataType.COUNT);
		sensor.setLogDetails(logDetails);

		this.client.postForId(sensor);

		return sensor;
	}

	public IAUDITLOGSensor createDailySensor(String sensorIdentifierPrefix, String nameDE, String nameEN,
			AUDITLOGSensorLogDetails logDetails, AUDITLOGSensorNewValueType newValueIf) {

		// The prefix is used unchanged as the identifier, and unlike the two methods above no
		// value processing type is set.
		IAUDITLOGSensor sensor = new AUDITLOGSensorImpl(this.contextKey, sensorIdentifierPrefix,
				sensorIdentifierPrefix);
		sensor.setSubjectMLString_de(nameDE);
		sensor.setSubjectMLString_en(nameEN);

		sensor.setNewValueAt(AUDITLOGSensorUpdateInterval.DAILY);
		sensor.setNewValueIf(newValueIf);

		sensor.setLogDetails(logDetails);

		this.client.postForId(sensor);

		return sensor;
	}

}
