package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_metricassignment;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's KPIMetricAssignment object (see README).
 */
@SuppressWarnings("rawtypes")
public class KPIMetricAssignmentImpl extends BASEObjectImpl implements IKPIMetricAssignment {

	private String defaultStyleBackgroundColor;
	private String metricCalculation;
	private ObjectRef metricDefinitionRef;
	private ObjectRef metricRef;

	public KPIMetricAssignmentImpl() {
	}

	public KPIMetricAssignmentImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public KPIMetricAssignmentImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setDefaultStyleBackgroundColor(String defaultStyleBackgroundColor) {
		this.defaultStyleBackgroundColor = defaultStyleBackgroundColor;
	}

	public void setMetricCalculation(String metricCalculation) {
		this.metricCalculation = metricCalculation;
	}

	public void setMetricDefinitionRef(ObjectRef metricDefinitionRef) {
		this.metricDefinitionRef = metricDefinitionRef;
	}

	public void setMetricRef(ObjectRef metricRef) {
		this.metricRef = metricRef;
	}
}
