package io.quavomex.adapter.facade.domain.module_1_1.businesscase.case_businesscasetype;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's CASEBusinessCaseType object (see README).
 */
public interface ICASEBusinessCaseType extends IBASEObject {
}
