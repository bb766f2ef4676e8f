package io.quavomex.adapter.facade.domain.module_1_1.businesscase.case_businesscasetype;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's CASEBusinessCaseType object (see README).
 */
public class CASEBusinessCaseTypeImpl extends BASEObjectImpl implements ICASEBusinessCaseType {

	public CASEBusinessCaseTypeImpl() {
	}

	public CASEBusinessCaseTypeImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CASEBusinessCaseTypeImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
