/*
 * Builds organization records (positions, business units and person assignments) and sends them
 * through the shared HTTP client, tagging each payload with the context key fixed at construction.
 * Shorter overloads fill in defaults such as sort order 99, company "current" or null names and
 * refs, then delegate to the fullest variant. Business units and assignments are posted as JSON to
 * the organizationapp assignment endpoint, and Gson parses the reply into typed results. The last
 * assignment overload derives an identifier and login from the person's names and may upload a
 * matching classpath image as the person's primary image.
 */
package io.quavomex.automation.solutions.snippets;

import com.google.gson.reflect.TypeToken;

import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment.IORGANIZATIONAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position.IORGANIZATIONPosition;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position.ORGANIZATIONPositionImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.gson.GsonCockpit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.adapter.facade.model.ObjectRefAction;
import io.quavomex.adapter.facade.model.apps.organizationapp.BusinessUnitAssignment;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.facade.data.CockpitRestResponse;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;

public class ORGANIZATION_Snippets {

	private CockpitHttpClient client;
	private String contextKey;

	/**
	 * Written only by createPosition, so it holds the reply of the most recent position post and
	 * is replaced on each call.
	 */
	private CockpitHttpResponse<IBASEObject> responseObject;

	/**
	 * initialize client Snippets with http client and context key
	 * 
	 * @param client
	 * @param contextKey
	 */
	public ORGANIZATION_Snippets(CockpitHttpClient client, String contextKey) {
		this.client = client;
		this.contextKey = contextKey;
	}

	// Position

	public IORGANIZATIONPosition createPosition(int sortOrder, String contextIdentifier, String nameDE, String nameEN) {
		// Passing null dashboards means the position is created without dashboard refs.
		return createPosition(sortOrder, contextIdentifier, nameDE, nameEN, null);
	}

	public IORGANIZATIONPosition createPosition(int sortOrder, String contextIdentifier, String nameDE, String nameEN,
			List<ObjectRef> dashboards) {

		IORGANIZATIONPosition position = new ORGANIZATIONPositionImpl(contextKey, contextIdentifier,
				contextIdentifier);
		position.setSubjectMLString_de(nameDE);
		position.setSubjectMLString_en(nameEN);

		position.setSortOrder(sortOrder);
		// A null or empty list leaves the dashboard refs unset rather than setting an empty list.
		if (dashboards != null && !dashboards.isEmpty()) {
			position.setDashboardsRef(dashboards);
		}

		// The post result is stored in the shared field before being cast, so the cast assumes the
		// server returns a position object.
		responseObject = client.postForId(position);
		return (IORGANIZATIONPosition) responseObject.getResult();
	}

	public IORGANIZATIONBusinessUnit createBusinessUnit(String contextIdentifier, String nameDE, String nameEN,
			String styleBackgroundColor, IORGANIZATIONBusinessUnit parent) {

		// Fills the defaults sort order 99 and company "current" before delegating.
		return createBusinessUnit(99, contextIdentifier, "current", nameDE, nameEN, styleBackgroundColor, parent);
	}

	public IORGANIZATIONBusinessUnit createBusinessUnit(int sortOrder, String contextIdentifier, String companyName,
			String nameDE, String nameEN, String styleBackgroundColor, IORGANIZATIONBusinessUnit parent) {

		// BusinessUnitAssignments
		BusinessUnitAssignment assignment = new BusinessUnitAssignment();
		assignment.setContextKey(contextKey);
		assignment.setContextRecordId(contextIdentifier);

		assignment.setBusinessUnitSortOrder(sortOrder);
		// Marks the payload as a business unit entry, so this endpoint creates a unit instead of a
		// person assignment.
		assignment.setBusinessUnit(true);

		assignment.setCompanyName(companyName);
		assignment.setBusinessUnitName(nameDE);

		if (parent != null) {
			// A parent with an external record id is referenced through the context key and that
			// id; otherwise the parent object itself is referenced.
			if (StringUtils.isNotBlank(parent.getObjexternalcontentproviderrecordid())) {
				assignment.setParentBusinessUnitRef(new ObjectRef(ObjectRefAction.SETBYCONTEXT, contextKey,
						parent.getObjexternalcontentproviderrecordid()));
			} else {
				assignment.setParentBusinessUnitRef(new ObjectRef(parent, true));
			}
		}

		CockpitHttpResponse<String> postResponse = client.postJson("organizationapp/assignment", assignment);
		// On success the body is read as a single-unit wrapper; if Gson yields null, control falls
		// through to the lookup below.
		if (postResponse.isSuccess()) {
			Type collectionType = new TypeToken<CockpitRestResponse<IORGANIZATIONBusinessUnit>>() {
			}.getType();
			CockpitRestResponse<IORGANIZATIONBusinessUnit> responseItem = GsonCockpit.createDefault()
					.fromJson(postResponse.getResult(), collectionType);

			if (responseItem != null)
				return responseItem.getResult();
		}

		// Fallback path: if the post failed or its body did not parse, the unit is fetched by
		// context key and identifier.
		CockpitHttpResponse<String> responseString = client.getByContext(IORGANIZATIONBusinessUnit.class, contextKey,
				contextIdentifier, true);

		Type collectionType = new TypeToken<CockpitRestResponse<List<IORGANIZATIONBusinessUnit>>>() {
		}.getType();
		CockpitRestResponse<List<IORGANIZATIONBusinessUnit>> responseList = GsonCockpit.createDefault()
				.fromJson(responseString.getResult(), collectionType);

		// Returns the first match only; a failed lookup, an unparseable body or an empty result
		// list all lead to null.
		if (responseList != null && responseList.isSuccess() && !responseList.getResult().isEmpty()) {
			return responseList.getResult().get(0);
		}

		return null;
	}

	public IORGANIZATIONAssignment createAssignment(String contextIdentifier, ObjectRef businessUnitRef,
			String firstname, String lastname, String email, String username, String password, boolean isUser,
			boolean sendWelcomeMail) {

		// Delegates with null process roles.
		return createAssignment(contextIdentifier, businessUnitRef, firstname, lastname, email, username, password,
				isUser, sendWelcomeMail, null);
	}

	public IORGANIZATIONAssignment createAssignment(String contextIdentifier, ObjectRef businessUnitRef,
			String firstname, String lastname, String email, String username, String password, boolean isUser,
			boolean sendWelcomeMail, List<ObjectRef> processRoles) {

		// Delegates with no position ref.
		return createAssignment(contextIdentifier, businessUnitRef, null, firstname, lastname, email, username,
				password, isUser, sendWelcomeMail, processRoles);
	}

	public IORGANIZATIONAssignment createAssignment(String contextIdentifier, ObjectRef businessUnitRef,
			ObjectRef positionRef, String firstname, String lastname, String email, String username, String password,
			boolean isUser, boolean sendWelcomeMail, List<ObjectRef> processRoles) {

		// Uses the company name "current", matching the business unit default.
		return createAssignment(contextIdentifier, "current", businessUnitRef, positionRef, firstname, lastname, email,
				username, password, isUser, sendWelcomeMail, processRoles);
	}

	public IORGANIZATIONAssignment createAssignment(String contextIdentifier, String companyName,
			ObjectRef businessUnitRef, ObjectRef positionRef, String firstname, String lastname, String email,
			String username, String password, boolean isUser, boolean sendWelcomeMail, List<ObjectRef> processRoles) {

		// Business unit and position are identified only by their refs here, so both name fields
		// stay null.
		return createAssignment(contextIdentifier, companyName, null, businessUnitRef, null, positionRef, firstname,
				lastname, email, username, password, isUser, sendWelcomeMail, processRoles);

	}

	public IORGANIZATIONAssignment createAssignment(String contextIdentifier, String companyName,
			String businessUnitName, ObjectRef businessUnitRef, String positionName, ObjectRef positionRef,
			String firstname, String lastname, String email, String username, String password, boolean isUser,
			boolean sendWelcomeMail, List<ObjectRef> processRoles) {

		// BusinessUnitAssignments
		BusinessUnitAssignment assignment = new BusinessUnitAssignment();
		assignment.setContextKey(contextKey);
		assignment.setContextRecordId(contextIdentifier);
		assignment.setCompanyName(companyName);
		assignment.setBusinessUnitName(businessUnitName);
		assignment.setBusinessUnitRef(businessUnitRef);
		assignment.setPositionName(positionName);
		assignment.setPositionRef(positionRef);

		assignment.setFirstname(firstname);
		assignment.setLastname(lastname);
		assignment.setEmail(email);

		assignment.setUsername(username);
		assignment.setPassword(password);
		assignment.setUser(isUser);
		assignment.setSendWelcomeMail(sendWelcomeMail);

		assignment.setProcessRoles(processRoles);

		IORGANIZATIONAssignment assignmentInstance = null;
		// The reply body is parsed whether or not the post reports success.
		CockpitHttpResponse<String> postResponse = client.postJson("/organizationapp/assignment", assignment);
		{
			Type collectionType = new TypeToken<CockpitRestResponse<IORGANIZATIONAssignment>>() {
			}.getType();
			CockpitRestResponse<IORGANIZATIONAssignment> response = GsonCockpit.createDefault()
					.fromJson(postResponse.getResult(), collectionType);
			// If Gson returns null for the body, the method returns null.
			if (response != null)
				assignmentInstance = response.getResult();
		}

		return assignmentInstance;
	}

	public IORGANIZATIONAssignment createAssignment(String firstName, String lastName,
			IORGANIZATIONBusinessUnit businessUnit, IORGANIZATIONPosition position, List<ObjectRef> processRoles,
			String loginSuffix, String loginDomainSuffix, String defaultPassword) {
		// Identifier is the first letter of the first name plus the last name, upper-cased; for
		// example "Anna" and "Berg" give "ABERG".
		String identifier = StringUtils.substring(firstName, 0, 1) + lastName;
		identifier = identifier.toUpperCase();

		ObjectRef positionRef = null;
		if (position != null) {
			positionRef = new ObjectRef(position, true);
		}

		// Login is initial, dot, last name, plus an optional dot and suffix, lower-cased; "Anna",
		// "Berg" and suffix "hr" give "a.berg.hr".
		String login = StringUtils.substring(firstName, 0, 1) + "." + lastName;
		if (StringUtils.isNotBlank(loginSuffix)) {
			login += "." + loginSuffix;
		}
		login = login.toLowerCase();

		// The email passed on is the login followed by loginDomainSuffix; the person is created as
		// a user and no welcome mail is sent.
		IORGANIZATIONAssignment assignment = createAssignment(identifier, new ObjectRef(businessUnit, true),
				positionRef, firstName, lastName, login + loginDomainSuffix, login, defaultPassword, true, false,
				processRoles);

		// get resource
		String fileNameNormaized = StringUtils.removeSpecialCharacters(firstName + lastName);
		// Looks the image up on the classpath under /orgchart, so it has to sit in the resources
		// at that path.
		URL absoluteFileUrl = this.getClass().getResource("/orgchart/" + fileNameNormaized + ".jpg");
		if (absoluteFileUrl != null) {
			String absoluteFileLocation = absoluteFileUrl.toString();
			// Removes the "file:" prefix to get a filesystem path; when that path does not exist
			// as a plain file, the upload is skipped.
			File absoluteFile = new File(StringUtils.substringAfter(absoluteFileLocation, "file:"));

			// An upload also needs a created assignment with a non-blank cockpit id and a person
			// ref, because the endpoint is built from that person's id.
			if (absoluteFile.exists() && assignment != null
					&& StringUtils.isNotBlank(assignment.getCockpitId())
					&& assignment.getIsPersonRef() != null) {
				if (StringUtils.startsWith(absoluteFileLocation, "file:")) {
					absoluteFileLocation = StringUtils.substringAfter(absoluteFileLocation, "file:");
				}
				String endpoint = "contentapp/module_1_1-crm-crm_person/"
						+ assignment.getIsPersonRef().getCockpitId() + "/primaryImage/upload";
				client.uploadFile(absoluteFileLocation, endpoint);
			}
		} else {
			// A missing image is only printed; the assignment is still returned.
			System.out.println("/orgchart/" + fileNameNormaized + ".jpg not found!");
		}

		if (assignment != null) {
			// Sets the derived identifier as the external record id on the returned object only;
			// it is not posted again.
			assignment.setObjexternalcontentproviderrecordid(identifier);
		}
		return assignment;
	}

}
