package io.quavomex.adapter.facade.domain.module_1_1.process.process_role;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's PROCESSRole object (see README).
 */
@SuppressWarnings("rawtypes")
public class PROCESSRoleImpl extends BASEObjectImpl implements IPROCESSRole {

	private List<ObjectRef> dashboardsRef;

	public PROCESSRoleImpl() {
	}

	public PROCESSRoleImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCESSRoleImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setDashboardsRef(List<ObjectRef> dashboardsRef) {
		this.dashboardsRef = dashboardsRef;
	}
}
