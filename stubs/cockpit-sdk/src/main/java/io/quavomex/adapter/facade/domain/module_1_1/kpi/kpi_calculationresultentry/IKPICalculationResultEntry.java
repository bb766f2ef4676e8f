package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentry;

import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_calculationresultentrytype.KPICalculationResultEntryType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.Date;

/**
 * Stand-in for the client library's KPICalculationResultEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IKPICalculationResultEntry extends IBASEObject {

	void setCalcValue(Float calcValue);

	void setCalcValueFor(Date calcValueFor);

	void setEntrytype(KPICalculationResultEntryType entrytype);

	void setMetricAssignmentRef(ObjectRef metricAssignmentRef);

	void setScorecardRef(ObjectRef scorecardRef);
}
