package io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's ORGANIZATIONAssignment object (see README).
 */
@SuppressWarnings("rawtypes")
public class ORGANIZATIONAssignmentImpl extends BASEObjectImpl implements IORGANIZATIONAssignment {

	private ObjectRef isPersonRef;

	public ORGANIZATIONAssignmentImpl() {
	}

	public ORGANIZATIONAssignmentImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public ORGANIZATIONAssignmentImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public ObjectRef getIsPersonRef() {
		return isPersonRef;
	}
}
