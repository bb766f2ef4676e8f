package io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's ORGANIZATIONBusinessUnit object (see README).
 */
public interface IORGANIZATIONBusinessUnit extends IBASEObject {
}
