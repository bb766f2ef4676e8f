package io.quavomex.adapter.facade.domain.module_1_1.project.project_project;

import io.quavomex.adapter.facade.domain.module_1_1.role.role_customer.IROLECustomer;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

import java.util.Date;

/**
 * Stand-in for the client library's PROJECTProject object (see README).
 */
public class PROJECTProjectImpl extends BASEObjectImpl implements IPROJECTProject {

	private String itemIdentifier;
	private IROLECustomer projectcustomer;
	private String projectgoal_de;
	private String projectgoal_en;
	private Date startdate;

	public PROJECTProjectImpl() {
	}

	public PROJECTProjectImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROJECTProjectImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setItemIdentifier(String itemIdentifier) {
		this.itemIdentifier = itemIdentifier;
	}

	public void setProjectcustomer(IROLECustomer projectcustomer) {
		this.projectcustomer = projectcustomer;
	}

	public void setProjectgoal_de(String projectgoal_de) {
		this.projectgoal_de = projectgoal_de;
	}

	public void setProjectgoal_en(String projectgoal_en) {
		this.projectgoal_en = projectgoal_en;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
}
