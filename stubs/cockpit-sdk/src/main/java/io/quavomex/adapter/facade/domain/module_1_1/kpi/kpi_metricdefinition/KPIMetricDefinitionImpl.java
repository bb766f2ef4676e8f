package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricdefinition;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's KPIMetricDefinition object (see README).
 */
@SuppressWarnings("rawtypes")
public class KPIMetricDefinitionImpl extends BASEObjectImpl implements IKPIMetricDefinition {

	private List<ObjectRef> thresholds;

	public KPIMetricDefinitionImpl() {
	}

	public KPIMetricDefinitionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public KPIMetricDefinitionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addThresholdsByRef(ObjectRef ref) {
		if (thresholds == null) {
			thresholds = new ArrayList<>();
		}
		thresholds.add(ref);
	}
}
