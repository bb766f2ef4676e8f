/*
 * Posts a demo customer, a project and two work packages belonging to that project, all through
 * the package's client. Objects are posted in dependency order: the customer before the project
 * that names it, and the project before the work packages that point back to it. Dates are parsed
 * from day.month.year strings with DateUtils. Each response overwrites responseObject, leaving
 * only the last one.
 */
package io.quavomex.automation.solutions.demodata;

import com.welvoza.appexchange.apps.PACKAGE_Base;

import io.quavomex.adapter.facade.domain.module_1_1.project.project_project.IPROJECTProject;
import io.quavomex.adapter.facade.domain.module_1_1.project.project_project.PROJECTProjectImpl;
import io.quavomex.adapter.facade.domain.module_1_1.project.project_workpackage.IPROJECTWorkPackage;
import io.quavomex.adapter.facade.domain.module_1_1.project.project_workpackage.PROJECTWorkPackageImpl;
import io.quavomex.adapter.facade.domain.module_1_1.role.role_customer.IROLECustomer;
import io.quavomex.adapter.facade.domain.module_1_1.role.role_customer.ROLECustomerImpl;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.communication.facade.CockpitHttpResponse;
import io.quavomex.communication.http.exception.ConfigMissingException;
import io.quavomex.utils.DateUtils;

public class PROJECT_DemoData {

	CockpitHttpResponse<IBASEObject> responseObject;

	public void createProject(PACKAGE_Base packageDefinition, String contextKey) throws ConfigMissingException {

		IROLECustomer customer = new ROLECustomerImpl(contextKey, "QUAVOMEX");
		customer.setSubjectMLString_de("Acme Solutions GmbH");
		customer.setSubjectMLString_en("Acme Solutions Ltd.");
		responseObject = packageDefinition.getClient().postForId(customer);

		// Project
		IPROJECTProject project = new PROJECTProjectImpl(contextKey, "C365PROJECT");
		project.setItemIdentifier("C365");
		project.setSubjectMLString_de("Cockpit365 - Entwicklung");
		project.setDescriptionMLString_de("Hauptentwicklungsprojekt Cockpit365");
		project.setSubjectMLString_en("Cockpit365 - Development");
		project.setDescriptionMLString_en("Main Development Project Cockpit365");
		project.setProjectgoal_de(
				"Eine webbasierte Plattform existiert, über die Menschen, Prozesse und Tools verbunden werden können.");
		project.setProjectgoal_en(
				"A web based platform is available that connects people, processes and tools");
		project.setProjectcustomer(customer);
		// The project sets only a start date, whereas each work package sets planned start and end
		// dates.
		project.setStartdate(DateUtils.getDateFromString("01.01.2010"));
		responseObject = packageDefinition.getClient().postForId(project);

		IPROJECTWorkPackage workpackage = new PROJECTWorkPackageImpl(contextKey, "WPDSL");
		workpackage.setSubjectMLString_de("Domain-Specific-Language");
		workpackage.setSubjectMLString_en("Domain-Specific-Language");
		workpackage.setProject(project);
		workpackage.setStartdateplan(DateUtils.getDateFromString("05.01.2010"));
		workpackage.setEnddateplan(DateUtils.getDateFromString("31.12.2016"));
		responseObject = packageDefinition.getClient().postForId(workpackage);

		// The workpackage variable is rebound to a fresh object. The first package was already
		// posted, so nothing from it is lost.
		workpackage = new PROJECTWorkPackageImpl(contextKey, "WPCORE");
		workpackage.setSubjectMLString_de("App Konzept erarbeiten");
		workpackage.setSubjectMLString_en("Create App Concept");
		workpackage.setStartdateplan(DateUtils.getDateFromString("05.01.2010"));
		workpackage.setEnddateplan(DateUtils.getDateFromString("31.12.2022"));
		workpackage.setProject(project);
		responseObject = packageDefinition.getClient().postForId(workpackage);

	}

}
