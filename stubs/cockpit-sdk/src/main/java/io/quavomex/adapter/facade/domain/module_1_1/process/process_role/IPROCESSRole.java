package io.quavomex.adapter.facade.domain.module_1_1.process.process_role;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.List;

/**
 * Stand-in for the client library's PROCESSRole object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IPROCESSRole extends IBASEObject {

	void setDashboardsRef(List<ObjectRef> dashboardsRef);
}
