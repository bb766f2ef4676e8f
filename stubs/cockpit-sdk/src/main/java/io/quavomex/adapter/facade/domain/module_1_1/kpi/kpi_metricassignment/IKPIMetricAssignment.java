package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's KPIMetricAssignment object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IKPIMetricAssignment extends IBASEObject {

	void setDefaultStyleBackgroundColor(String defaultStyleBackgroundColor);

	void setMetricCalculation(String metricCalculation);

	void setMetricDefinitionRef(ObjectRef metricDefinitionRef);

	void setMetricRef(ObjectRef metricRef);
}
