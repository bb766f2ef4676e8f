package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contributor;

import io.quavomex.adapter.facade.domain.module_1_1.crm.crm_person.ICRMPerson;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's DTXContributor object (see README).
 */
public class DTXContributorImpl extends BASEObjectImpl implements IDTXContributor {

	private List<ICRMPerson> relatedPersons;
	private String emailAddress;
	private String userId;
	private String userPass;

	public DTXContributorImpl() {
	}

	public DTXContributorImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXContributorImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addRelatedPersons(ICRMPerson iCRMPerson) {
		if (relatedPersons == null) {
			relatedPersons = new ArrayList<>();
		}
		relatedPersons.add(iCRMPerson);
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
}
