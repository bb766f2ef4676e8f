package io.quavomex.adapter.facade.domain.module_1_1.businesscasefastentry.case_businesscasefastentry;

import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_gender.CRMgender;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's CASEBusinessCaseFastEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public class CASEBusinessCaseFastEntryImpl extends BASEObjectImpl implements ICASEBusinessCaseFastEntry {

	private ObjectRef casetypeRef;
	private CRMgender gender;
	private String firstname;
	private String lastname;
	private String addr1_street;
	private String addr1_postcode;
	private String addr1_city;
	private String emailbusiness;
	private String phonemobilebusiness;

	public CASEBusinessCaseFastEntryImpl() {
	}

	public CASEBusinessCaseFastEntryImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CASEBusinessCaseFastEntryImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setCasetypeRef(ObjectRef casetypeRef) {
		this.casetypeRef = casetypeRef;
	}

	public void setGender(CRMgender gender) {
		this.gender = gender;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setAddr1_street(String addr1_street) {
		this.addr1_street = addr1_street;
	}

	public void setAddr1_postcode(String addr1_postcode) {
		this.addr1_postcode = addr1_postcode;
	}

	public void setAddr1_city(String addr1_city) {
		this.addr1_city = addr1_city;
	}

	public void setEmailbusiness(String emailbusiness) {
		this.emailbusiness = emailbusiness;
	}

	public void setPhonemobilebusiness(String phonemobilebusiness) {
		this.phonemobilebusiness = phonemobilebusiness;
	}
}
