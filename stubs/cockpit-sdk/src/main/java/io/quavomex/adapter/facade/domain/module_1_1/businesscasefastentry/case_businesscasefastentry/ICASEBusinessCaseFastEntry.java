package io.quavomex.adapter.facade.domain.module_1_1.businesscasefastentry.case_businesscasefastentry;

import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_gender.CRMgender;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's CASEBusinessCaseFastEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public interface ICASEBusinessCaseFastEntry extends IBASEObject {

	void setCasetypeRef(ObjectRef casetypeRef);

	void setGender(CRMgender gender);

	void setFirstname(String firstname);

	void setLastname(String lastname);

	void setAddr1_street(String addr1_street);

	void setAddr1_postcode(String addr1_postcode);

	void setAddr1_city(String addr1_city);

	void setEmailbusiness(String emailbusiness);

	void setPhonemobilebusiness(String phonemobilebusiness);
}
