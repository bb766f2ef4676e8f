package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's KPIMetricDefinition object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IKPIMetricDefinition extends IBASEObject {

	void addThresholdsByRef(ObjectRef ref);
}
