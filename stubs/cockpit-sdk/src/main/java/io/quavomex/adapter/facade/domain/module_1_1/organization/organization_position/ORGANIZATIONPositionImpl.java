package io.quavomex.adapter.facade.domain.module_1_1.organization.organization_position;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's ORGANIZATIONPosition object (see README).
 */
@SuppressWarnings("rawtypes")
public class ORGANIZATIONPositionImpl extends BASEObjectImpl implements IORGANIZATIONPosition {

	private List<ObjectRef> dashboardsRef;

	public ORGANIZATIONPositionImpl() {
	}

	public ORGANIZATIONPositionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public ORGANIZATIONPositionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setDashboardsRef(List<ObjectRef> dashboardsRef) {
		this.dashboardsRef = dashboardsRef;
	}
}
