package io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.List;

/**
 * Stand-in for the client library's ORGANIZATIONPosition object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IORGANIZATIONPosition extends IBASEObject {

	void setDashboardsRef(List<ObjectRef> dashboardsRef);
}
