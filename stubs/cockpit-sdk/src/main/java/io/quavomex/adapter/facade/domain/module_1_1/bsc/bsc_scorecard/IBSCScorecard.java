package io.quavomex.adapter.facade.domain.module_1_1.bsc.bsc_scorecard;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's BSCScorecard object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IBSCScorecard extends IBASEObject {

	void addDimensionsByRef(ObjectRef ref);

	void setBusinessUnitRef(ObjectRef businessUnitRef);

	void setForEntities(String forEntities);

	void setManagementLevelRef(ObjectRef managementLevelRef);
}
