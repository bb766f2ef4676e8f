package io.quavomex.adapter.facade.model.apps.organizationapp;

import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.List;

/**
 * Stand-in for the client library's request of the organisation app (see README): either a
 * business unit (businessUnit set) or a person with a login, placed in a business unit and
 * position.
 */
@SuppressWarnings("rawtypes")
public class BusinessUnitAssignment {

	private String contextKey;
	private String contextRecordId;
	private int businessUnitSortOrder;
	private boolean businessUnit;
	private String companyName;
	private String businessUnitName;
	private ObjectRef parentBusinessUnitRef;
	private ObjectRef businessUnitRef;
	private String positionName;
	private ObjectRef positionRef;
	private String firstname;
	private String lastname;
	private String email;
	private String username;
	private String password;
	private boolean user;
	private boolean sendWelcomeMail;
	private List<ObjectRef> processRoles;

	public void setContextKey(String contextKey) {
		this.contextKey = contextKey;
	}

	public void setContextRecordId(String contextRecordId) {
		this.contextRecordId = contextRecordId;
	}

	public void setBusinessUnitSortOrder(int businessUnitSortOrder) {
		this.businessUnitSortOrder = businessUnitSortOrder;
	}

	public void setBusinessUnit(boolean businessUnit) {
		this.businessUnit = businessUnit;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setBusinessUnitName(String businessUnitName) {
		this.businessUnitName = businessUnitName;
	}

	public void setParentBusinessUnitRef(ObjectRef parentBusinessUnitRef) {
		this.parentBusinessUnitRef = parentBusinessUnitRef;
	}

	public void setBusinessUnitRef(ObjectRef businessUnitRef) {
		this.businessUnitRef = businessUnitRef;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public void setPositionRef(ObjectRef positionRef) {
		this.positionRef = positionRef;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUser(boolean user) {
		this.user = user;
	}

	public void setSendWelcomeMail(boolean sendWelcomeMail) {
		this.sendWelcomeMail = sendWelcomeMail;
	}

	public void setProcessRoles(List<ObjectRef> processRoles) {
		this.processRoles = processRoles;
	}
}
