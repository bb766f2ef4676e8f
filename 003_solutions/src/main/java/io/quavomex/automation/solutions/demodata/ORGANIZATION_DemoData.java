/*
 * Builds a demo organization through the package's organization and process snippets: two
 * top-level business units, nine units placed under them, a set of positions, three process roles
 * and a few dozen people, each created by createAssignment. createDemoOrg stores the package
 * definition in a field before anything else, because createAssignment reads it on every call. The
 * default password and login suffix are also read there, so their setters only take effect when
 * called before createDemoOrg. Units, positions and roles are created before the assignments that
 * reference them. For each person, createAssignment also looks up a portrait on the classpath and
 * uploads it to the person's record when one is found.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;
import com.google.common.collect.Lists;

import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment.IORGANIZATIONAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position.IORGANIZATIONPosition;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_role.IPROCESSRole;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.utils.StringUtils;

import java.io.File;
import java.net.URL;
import java.util.List;

public class ORGANIZATION_DemoData {

	/**
	 * These fields hold the created units and roles so that later steps can link to them; they
	 * stay null until createDemoOrg runs.
	 */
	private IORGANIZATIONBusinessUnit bu1;
	private IORGANIZATIONBusinessUnit bu2;
	private IORGANIZATIONBusinessUnit onlineMarketingBU;
	private IORGANIZATIONBusinessUnit engagementBU;
	private IORGANIZATIONBusinessUnit supportFirstLevelBU;
	private IORGANIZATIONBusinessUnit solutionsBU;
	private IORGANIZATIONBusinessUnit developmentBU;
	private IORGANIZATIONBusinessUnit devOpsBU;
	private IORGANIZATIONBusinessUnit serviceBU;
	private IORGANIZATIONBusinessUnit infraBU;
	private IORGANIZATIONBusinessUnit administrationBU;
	private IPROCESSRole influencerRole;
	private IPROCESSRole designerRole;
	/**
	 * createAssignment uses this on every call, so it must be set first, as createDemoOrg does in
	 * its first statement.
	 */
	private PACKAGE_Base packageDefinition;
	/**
	 * The default password is passed to every assignment; setDefaultPassword changes it only for
	 * assignments created afterwards.
	 */
	private String defaultPassword = "CHANGE_ME";
	/**
	 * Empty by default, which leaves logins without a suffix; a non-blank value is appended after
	 * a dot.
	 */
	private String loginSuffix = "";

	public void createDemoOrg(PACKAGE_Base packageDefinition, String contextKey) {
		this.packageDefinition = packageDefinition;

		// create positions
		IORGANIZATIONPosition positionHead = packageDefinition.getOrganization_Snippets()
				.createPosition(1, "HEAD", "Leiter/-in", "Head");
		IORGANIZATIONPosition positionHeadDeputy = packageDefinition.getOrganization_Snippets()
				.createPosition(2, "DEPUTY", "Leiter/-in Stellvertrer", "Head deputy");
		// Starts empty, so the two top-level unit heads below get no process roles.
		List<ObjectRef> processRoles = Lists.newArrayList();

		// create organization
		bu1 = packageDefinition.getOrganization_Snippets().createBusinessUnit(1, "BU1", "current",
				"Customer Support", "Customer Support", null, null);
		createAssignment("Anton", "Berger", bu1, positionHead, processRoles);
		bu2 = packageDefinition.getOrganization_Snippets().createBusinessUnit(2, "BU2", "current",
				"Research and Development", "Reserach and Development", null, null);
		createAssignment("Berta", "Claussen", bu2, positionHead, processRoles);

		onlineMarketingBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(1,
				"ONLINEMARKETING", "current", "Online Marketing", "Online Marketing", null, bu1);

		engagementBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(2,
				"ENGAGEMENT", "current", "Customer Engagement", "Customer Engagement", null, bu1);
		supportFirstLevelBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(3,
				"SUPPORT", "current", "First Level Support", "First Level Support", null, bu1);

		administrationBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(9,
				"ADMIN", "current", "Verwaltung", "Administration", null, bu1);

		solutionsBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(4,
				"SOLUTIONS", "current", "Solutions", "Solutions", null, bu2);

		developmentBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(5,
				"DEVELOPMENT", "current", "Development", "Development", null, bu2);
		devOpsBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(6, "DEVOPS",
				"current", "DevOps", "DevOps", null, bu2);
		serviceBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(7, "TRAINING",
				"current", "Schulung", "Training", null, bu2);
		infraBU = packageDefinition.getOrganization_Snippets().createBusinessUnit(8, "INFRA",
				"current", "Infrastruktur", "Infrastructure", null, bu2);

		// create global roles
		List<ObjectRef> processRoleDashboards = Lists.newArrayList();
		influencerRole = packageDefinition.getProcess_Snippets().createProcessRole("INFLUENCER",
				"Influencer", "Influencer", processRoleDashboards);
		designerRole = packageDefinition.getProcess_Snippets().createProcessRole("DESIGNER",
				"Designer", "Designer", processRoleDashboards);

		// create assignments
		// BU 1
		// - Online Marketing
		processRoles = Lists.newArrayList();
		processRoles.add(new ObjectRef(influencerRole, true));
		createAssignment("Carla", "Dorn", onlineMarketingBU, positionHead, processRoles);
		createAssignment("Doris", "Eckstein", onlineMarketingBU, null, processRoles);
		createAssignment("Elke", "Falkner", onlineMarketingBU, null, processRoles);
		processRoles = Lists.newArrayList();
		processRoles.add(new ObjectRef(designerRole, true));
		createAssignment("Frieda", "Gerlach", onlineMarketingBU, null, processRoles);
		createAssignment("Gustav", "Hollweg", onlineMarketingBU, null, processRoles);

		// - Customer Engagement
		processRoles = Lists.newArrayList();
		createAssignment("Hanna", "Ilgner", engagementBU, positionHead, processRoles);

		// - First Level Support
		IORGANIZATIONPosition supportEngineer = packageDefinition.getOrganization_Snippets()
				.createPosition(1, "SUPPORTENG", "Support Engineer", "Support Engineer");
		IORGANIZATIONPosition solutionsExpert = packageDefinition.getOrganization_Snippets()
				.createPosition(2, "SOLEXP", "Solution Experte", "Solution Expert");
		IORGANIZATIONPosition trainee = packageDefinition.getOrganization_Snippets()
				.createPosition(3, "TRAINEE", "Trainee", "Trainee");
		processRoles = Lists.newArrayList();
		createAssignment("Ida", "Jansen", supportFirstLevelBU, supportEngineer, processRoles);
		createAssignment("Jana", "Kettler", supportFirstLevelBU, solutionsExpert, processRoles);
		createAssignment("Karin", "Lorenz", supportFirstLevelBU, solutionsExpert, processRoles);
		createAssignment("Lena", "Mertens", supportFirstLevelBU, solutionsExpert, processRoles);
		createAssignment("Mira", "Nowak", supportFirstLevelBU, solutionsExpert, processRoles);
		createAssignment("Nina", "Olbrich", supportFirstLevelBU, trainee, processRoles);
		createAssignment("Olga", "Pfeffer", supportFirstLevelBU, trainee, processRoles);

		// BU 2
		// - Solutions
		IORGANIZATIONPosition requirements = packageDefinition.getOrganization_Snippets()
				.createPosition(2, "REQ", "Requirements", "Requirements");
		processRoles = Lists.newArrayList();
		createAssignment("Paula", "Quast", solutionsBU, positionHead, processRoles);
		createAssignment("Rudolf", "Renner", solutionsBU, positionHeadDeputy, processRoles);
		createAssignment("Sabine", "Seidl", solutionsBU, requirements, processRoles);
		createAssignment("Theo", "Tauber", solutionsBU, requirements, processRoles);
		createAssignment("Ulrich", "Unger", solutionsBU, null, processRoles);
		createAssignment("Viktor", "Vogt", solutionsBU, null, processRoles);
		createAssignment("Walter", "Weidner", solutionsBU, null, processRoles);

		processRoles = Lists.newArrayList();
		createAssignment("Xaver", "Xander", developmentBU, positionHead, processRoles);
		createAssignment("Yvonne", "Yilmaz", developmentBU, null, processRoles);

		processRoles = Lists.newArrayList();
		createAssignment("Zacharias", "Zoller", devOpsBU, null, processRoles);
		createAssignment("Albert", "Amsel", devOpsBU, null, processRoles);
		createAssignment("Bruno", "Brandl", devOpsBU, null, processRoles);
		createAssignment("Conrad", "Cramer", devOpsBU, null, processRoles);
		createAssignment("Dora", "Dietz", devOpsBU, null, processRoles);
		createAssignment("Emil", "Ebner", devOpsBU, null, processRoles);
		createAssignment("Felix", "Fink", devOpsBU, null, processRoles);
		createAssignment("Greta", "Gruber", devOpsBU, null, processRoles);
		createAssignment("Hugo", "Haller", devOpsBU, null, processRoles);
		createAssignment("Ingo", "Imhof", devOpsBU, null, processRoles);

		// This role uses the six-argument createProcessRole variant and, unlike the two global
		// roles, is given only to the training unit's head.
		IPROCESSRole serviceManagerRole = packageDefinition.getProcess_Snippets().createProcessRole(
				"SERVICEMANAGER", "Servicemanager", "", "Servuce Manager", "",
				processRoleDashboards);
		processRoles = Lists.newArrayList();
		processRoles.add(new ObjectRef(serviceManagerRole, true));

		createAssignment("Jakob", "Jung", serviceBU, positionHead, processRoles);

		// A fresh empty list keeps the service manager role away from the rest of the training
		// unit.
		processRoles = Lists.newArrayList();
		createAssignment("Klara", "Kern", serviceBU, null, processRoles);
		createAssignment("Lotte", "Lang", serviceBU, null, processRoles);
		createAssignment("Moritz", "Maier", serviceBU, null, processRoles);
		createAssignment("Nora", "Nagel", serviceBU, null, processRoles);
		createAssignment("Oskar", "Ott", serviceBU, null, processRoles);
		createAssignment("Peter", "Probst", serviceBU, null, processRoles);
		createAssignment("Rosa", "Rieger", serviceBU, null, processRoles);

		processRoles = Lists.newArrayList();
		createAssignment("Simon", "Stahl", infraBU, positionHead, processRoles);
		createAssignment("Tilo", "Thiel", infraBU, null, processRoles);

		// - administration
		processRoles = Lists.newArrayList();
		createAssignment("Ute", "Ulmer", administrationBU, positionHead, processRoles);
		createAssignment("Vera", "Voss", administrationBU, null, processRoles);

	}

	/**
	 * Derives the identifier, login and mail address from the names, creates the assignment
	 * through the organization snippets, and then tries an image upload. For example, first name
	 * "Ann", last name "Lee" and suffix "test" give identifier "ALEE" and login "a.lee.test"; the
	 * mail address is that login plus a fixed demo domain. Two people whose first names share the
	 * first letter and who have the same last name get the same identifier and login.
	 */
	private void createAssignment(String firstName, String lastName,
			IORGANIZATIONBusinessUnit businessUnit, IORGANIZATIONPosition position,
			List<ObjectRef> processRoles) {
		String identifier = StringUtils.substring(firstName, 0, 1) + lastName;
		identifier = identifier.toUpperCase();
		// Stays null when no position is given, so the assignment is created without one.
		ObjectRef positionRef = null;
		if (position != null) {
			positionRef = new ObjectRef(position, true);
		}
		String login = StringUtils.substring(firstName, 0, 1) + "." + lastName;
		if (StringUtils.isNotBlank(getLoginSuffix())) {
			login += "." + getLoginSuffix();
		}
		// Lower-casing happens after the suffix is added, so the suffix is lower-cased too.
		login = login.toLowerCase();
		// The two boolean flags and the role list are passed as given; in this class the role list
		// may be empty but is never null.
		IORGANIZATIONAssignment assignment = packageDefinition.getOrganization_Snippets()
				.createAssignment(identifier, new ObjectRef(businessUnit, true), positionRef,
						firstName, lastName, login + "@demo.example", login,
						getDefaultPassword(), true, false, processRoles);

		// now upload image
		String fileNameNormaized = StringUtils.removeSpecialCharacters(firstName + lastName);
		// Looks for /orgchart/<normalized name>.jpg on the classpath; when it is missing, only a
		// message is printed and the assignment stays as created.
		URL absoluteFileUrl = this.getClass().getResource("/orgchart/" + fileNameNormaized + ".jpg");
		if (absoluteFileUrl != null) {
			String absoluteFileLocation = absoluteFileUrl.toString();
			// Cutting off everything up to the file: marker turns a plain file URL into a
			// filesystem path; a resource inside a jar yields a path that includes the archive
			// entry, which does not exist as a file, so no upload happens.
			File absoluteFile = new File(StringUtils.substringAfter(absoluteFileLocation, "file:"));
			// The upload needs a created assignment with a non-blank id and a linked person,
			// because the endpoint is built from that person's id.
			if (absoluteFile.exists() && assignment != null
					&& StringUtils.isNotBlank(assignment.getCockpitId())
					&& assignment.getIsPersonRef() != null) {

				if (StringUtils.startsWith(absoluteFileLocation, "file:")) {
					absoluteFileLocation = StringUtils.substringAfter(absoluteFileLocation,
							"file:");
				}
				// The image goes to the person record's primaryImage upload endpoint, not to the
				// assignment itself.
				String endpoint = "contentapp/module_1_1-crm-crm_person/"
						+ assignment.getIsPersonRef().getCockpitId() + "/primaryImage/upload";
				packageDefinition.getClient().uploadFile(absoluteFileLocation, endpoint);
			}
		} else {
			System.out.println("/orgchart/" + fileNameNormaized + ".jpg not found!");
		}
	}

	public String getDefaultPassword() {
		return defaultPassword;
	}

	public void setDefaultPassword(String defaultPassword) {
		this.defaultPassword = defaultPassword;
	}

	public String getLoginSuffix() {
		return loginSuffix;
	}

	public void setLoginSuffix(String loginSuffix) {
		this.loginSuffix = loginSuffix;
	}

}
