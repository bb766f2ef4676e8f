package io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's CRMPerson object (see README).
 */
public class CRMPersonImpl extends BASEObjectImpl implements ICRMPerson {

	private String firstname;
	private String lastname;

	public CRMPersonImpl() {
	}

	public CRMPersonImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CRMPersonImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}
}
