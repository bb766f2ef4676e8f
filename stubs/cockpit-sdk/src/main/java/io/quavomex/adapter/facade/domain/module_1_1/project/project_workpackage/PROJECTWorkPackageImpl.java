package io.quavomex.adapter.facade.domain.module_1_1.project.project_workpackage;

import io.quavomex.adapter.facade.domain.module_1_1.project.project_project.IPROJECTProject;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

import java.util.Date;

/**
 * Stand-in for the client library's PROJECTWorkPackage object (see README).
 */
public class PROJECTWorkPackageImpl extends BASEObjectImpl implements IPROJECTWorkPackage {

	private Date enddateplan;
	private IPROJECTProject project;
	private Date startdateplan;

	public PROJECTWorkPackageImpl() {
	}

	public PROJECTWorkPackageImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROJECTWorkPackageImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setEnddateplan(Date enddateplan) {
		this.enddateplan = enddateplan;
	}

	public void setProject(IPROJECTProject project) {
		this.project = project;
	}

	public void setStartdateplan(Date startdateplan) {
		this.startdateplan = startdateplan;
	}
}
