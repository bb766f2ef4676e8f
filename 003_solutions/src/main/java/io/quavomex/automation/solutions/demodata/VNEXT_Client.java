/*
 * Entry point that seeds one environment with forms, a tool connection, business units, applicant
 * accounts, processes and dashboards. main builds the client and calls prepare. prepare first runs
 * the base class's prepare with the fixed context key, then uses the snippet fields inherited from
 * the base class. The business units are created before the applicants because createApplicant
 * reads the applicantBU field set in that step. Process and dashboard demo data are delegated to
 * helper classes that receive this object and the same context key.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.communication.http.exception.ConfigMissingException;

public class VNEXT_Client extends PACKAGE_Base {

	/**
	 * Shared context key passed to the base setup and to every demo-data helper, so all created
	 * objects are built under the same key.
	 */
	private final static String contextKey = "VNEXT";

	/**
	 * Kept as fields so later steps can reach them: adminBU is passed when creating FIBU and HR,
	 * and applicantBU is read by createApplicant.
	 */
	private IORGANIZATIONBusinessUnit adminBU;
	private IORGANIZATIONBusinessUnit fibuBU;
	private IORGANIZATIONBusinessUnit hrBU;
	private IORGANIZATIONBusinessUnit applicantBU;

	/**
	 * @throws ConfigMissingException
	 */
	public static void main(String args[]) throws ConfigMissingException {
		VNEXT_Client current = new VNEXT_Client();
		current.prepare();
	}

	public void prepare() throws ConfigMissingException {

		// Runs first; every later step calls snippet members inherited from the base class.
		this.prepare("VNEXT", "dev", contextKey, "VNEXT", "9494_1000");

		// step 0: prepare forms
		organization_FormSnippets.createAssignmentForm();
		organization_FormSnippets.inviteUserFormIntent();
		organization_FormSnippets.createBusinessUnitIntent();
		organization_FormSnippets.createResetPasswordIntent();
		organization_FormSnippets.moveToBusinessUnit();
		organization_FormSnippets.moveToBusinessUnitIntent();
		
		dtx_Snippets.connectToTool("VNEXT", "dev", "JIRA", DTXType.JIRA, "JIRA");

		// step 1: create business units
		adminBU = organization_Snippets.createBusinessUnit("ADMIN", "Backoffice", "Backoffice", null, null);
		// FIBU and HR pass adminBU as the last argument, while ADMIN and APPLICANTS pass null
		// there.
		fibuBU = organization_Snippets.createBusinessUnit("FIBU", "Finanzbuchhaltung", "Accounting", null, adminBU);
		hrBU = organization_Snippets.createBusinessUnit("HR", "Personal", "HR", null, adminBU);
		applicantBU = organization_Snippets.createBusinessUnit("APPLICANTS", "Bewerber", "Applicants", null, null);
		// Fake Applicants
		createApplicant("RD1341", "Ray", "Sims", "ray.sims@demo.example");
		createApplicant("WV1342", "Philip", "Larsen", "philip.larsen@demo.example");
		createApplicant("GL1343", "Peter", "Reza", "peter.reza@demo.example");
		createApplicant("CH1344", "Reindert", "Leen", "reindert.leen@demo.example");
		createApplicant("ZT1345", "Roger", "Jordan", "roger.jordan@demo.example");
		createApplicant("ED1346", "Vilho", "Tervo", "vilho.tervo@demo.example");
		createApplicant("SR1347", "Aron", "Vika", "aron.vika@demo.example");
		createApplicant("BJ1348", "Javier", "Welch", "javier.welch@demo.example");
		createApplicant("GO1349", "Benjamin", "Brar", "benjamin.brar@demo.example");
		createApplicant("GY1350", "Juno", "Ramos", "juno.ramos@demo.example");
		createApplicant("CE1351", "Benjamin", "Slawa", "benjamin.slawa@demo.example");
		createApplicant("XP1352", "Rieks", "van Gogh", "rieks.vangogh@demo.example");
		createApplicant("TT1353", "Harvey", "Lawrence", "harvey.lawrence@demo.example");
		createApplicant("ZA1354", "German", "Garrido", "german.garrido@demo.example");
		createApplicant("GD1355", "Judith", "Frazier", "judith.frazier@demo.example");

		// step: organization dashboard
		dashboard_Snippets.createOrgChartDashboard(1);

		VNEXT_PROCESS_DemoData processDemoData = new VNEXT_PROCESS_DemoData();
		processDemoData.create_vnext_processes(this, contextKey);

		VNEXT_DASHBOARD_DemoData dashboardDemoData = new VNEXT_DASHBOARD_DemoData();
		dashboardDemoData.createOrgChartDashboard(this, contextKey);
		dashboardDemoData.createApplicantsDashboard(this, contextKey);
		dashboardDemoData.createHRDashboard(this, contextKey);
		dashboardDemoData.createInternalProcessesDashboard(this, contextKey);

	}

	/**
	 * The username is passed twice to createAssignment, and the applicant unit is wrapped in an
	 * ObjectRef. If this were called before prepare sets applicantBU, the reference would wrap
	 * null.
	 */
	private void createApplicant(String username, String firstName, String lastName, String email) {
		organization_Snippets.createAssignment(username, new ObjectRef(applicantBU, true), firstName, lastName, email,
				username, "Cockpit365", true, false);
	}

}
