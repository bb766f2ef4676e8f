package io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goal;

import io.quavomex.adapter.facade.domain.module_1_1.kpi.kpi_goaltype.KPIGoalType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's KPIGoal object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IKPIGoal extends IBASEObject {

	void addRelatedMetricAssignmentsByRef(ObjectRef ref);

	void addScorecardsByRef(ObjectRef ref);

	void setGoalType(KPIGoalType goalType);

	void setScorecardDimensionRef(ObjectRef scorecardDimensionRef);
}
