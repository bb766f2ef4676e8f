package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal;

import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goaltype.KPIGoalType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's KPIGoal object (see README).
 */
@SuppressWarnings("rawtypes")
public class KPIGoalImpl extends BASEObjectImpl implements IKPIGoal {

	private List<ObjectRef> relatedMetricAssignments;
	private List<ObjectRef> scorecards;
	private KPIGoalType goalType;
	private ObjectRef scorecardDimensionRef;

	public KPIGoalImpl() {
	}

	public KPIGoalImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public KPIGoalImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addRelatedMetricAssignmentsByRef(ObjectRef ref) {
		if (relatedMetricAssignments == null) {
			relatedMetricAssignments = new ArrayList<>();
		}
		relatedMetricAssignments.add(ref);
	}

	public void addScorecardsByRef(ObjectRef ref) {
		if (scorecards == null) {
			scorecards = new ArrayList<>();
		}
		scorecards.add(ref);
	}

	public void setGoalType(KPIGoalType goalType) {
		this.goalType = goalType;
	}

	public void setScorecardDimensionRef(ObjectRef scorecardDimensionRef) {
		this.scorecardDimensionRef = scorecardDimensionRef;
	}
}
