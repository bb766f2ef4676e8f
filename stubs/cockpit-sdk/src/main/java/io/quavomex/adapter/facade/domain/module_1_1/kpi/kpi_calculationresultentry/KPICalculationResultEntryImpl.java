package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentry;

import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentrytype.KPICalculationResultEntryType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.Date;

/**
 * Stand-in for the client library's KPICalculationResultEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public class KPICalculationResultEntryImpl extends BASEObjectImpl implements IKPICalculationResultEntry {

	private Float calcValue;
	private Date calcValueFor;
	private KPICalculationResultEntryType entrytype;
	private ObjectRef metricAssignmentRef;
	private ObjectRef scorecardRef;

	public KPICalculationResultEntryImpl() {
	}

	public KPICalculationResultEntryImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public KPICalculationResultEntryImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setCalcValue(Float calcValue) {
		this.calcValue = calcValue;
	}

	public void setCalcValueFor(Date calcValueFor) {
		this.calcValueFor = calcValueFor;
	}

	public void setEntrytype(KPICalculationResultEntryType entrytype) {
		this.entrytype = entrytype;
	}

	public void setMetricAssignmentRef(ObjectRef metricAssignmentRef) {
		this.metricAssignmentRef = metricAssignmentRef;
	}

	public void setScorecardRef(ObjectRef scorecardRef) {
		this.scorecardRef = scorecardRef;
	}
}
