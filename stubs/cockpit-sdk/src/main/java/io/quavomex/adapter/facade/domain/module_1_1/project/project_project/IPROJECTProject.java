package io.quavomex.adapter.facade.domain.module_1_1.project.project_project;

import io.quavomex.adapter.facade.domain.module_1_1.role.role_customer.IROLECustomer;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

import java.util.Date;

/**
 * Stand-in for the client library's PROJECTProject object (see README).
 */
public interface IPROJECTProject extends IBASEObject {

	void setItemIdentifier(String itemIdentifier);

	void setProjectcustomer(IROLECustomer projectcustomer);

	void setProjectgoal_de(String projectgoal_de);

	void setProjectgoal_en(String projectgoal_en);

	void setStartdate(Date startdate);
}
