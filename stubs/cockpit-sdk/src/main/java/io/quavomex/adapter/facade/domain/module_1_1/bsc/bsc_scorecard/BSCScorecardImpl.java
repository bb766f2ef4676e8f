package io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's BSCScorecard object (see README).
 */
@SuppressWarnings("rawtypes")
public class BSCScorecardImpl extends BASEObjectImpl implements IBSCScorecard {

	private List<ObjectRef> dimensions;
	private ObjectRef businessUnitRef;
	private String forEntities;
	private ObjectRef managementLevelRef;

	public BSCScorecardImpl() {
	}

	public BSCScorecardImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public BSCScorecardImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addDimensionsByRef(ObjectRef ref) {
		if (dimensions == null) {
			dimensions = new ArrayList<>();
		}
		dimensions.add(ref);
	}

	public void setBusinessUnitRef(ObjectRef businessUnitRef) {
		this.businessUnitRef = businessUnitRef;
	}

	public void setForEntities(String forEntities) {
		this.forEntities = forEntities;
	}

	public void setManagementLevelRef(ObjectRef managementLevelRef) {
		this.managementLevelRef = managementLevelRef;
	}
}
