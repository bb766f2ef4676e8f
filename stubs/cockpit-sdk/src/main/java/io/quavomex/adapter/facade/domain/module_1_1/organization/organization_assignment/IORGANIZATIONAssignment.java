package io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's ORGANIZATIONAssignment object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IORGANIZATIONAssignment extends IBASEObject {

	ObjectRef getIsPersonRef();
}
