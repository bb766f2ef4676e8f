package io.quavomex.adapter.facade.domain.module_1_1.project.project_workpackage;

import io.quavomex.adapter.facade.domain.module_1_1.project.project_project.IPROJECTProject;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

import java.util.Date;

/**
 * Stand-in for the client library's PROJECTWorkPackage object (see README).
 */
public interface IPROJECTWorkPackage extends IBASEObject {

	void setEnddateplan(Date enddateplan);

	void setProject(IPROJECTProject project);

	void setStartdateplan(Date startdateplan);
}
