package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contributor;

import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person.ICRMPerson;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's DTXContributor object (see README).
 */
public interface IDTXContributor extends IBASEObject {

	void addRelatedPersons(ICRMPerson iCRMPerson);

	void setEmailAddress(String emailAddress);

	void setUserId(String userId);

	void setUserPass(String userPass);
}
