package io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's CRMPerson object (see README).
 */
public interface ICRMPerson extends IBASEObject {

	void setFirstname(String firstname);

	void setLastname(String lastname);
}
