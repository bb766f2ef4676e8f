package io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_requirement;

import io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base.CCMBaseImpl;

/**
 * Stand-in for the client library's CCMRequirement object (see README).
 */
public class CCMRequirementImpl extends CCMBaseImpl implements ICCMRequirement {


	public CCMRequirementImpl() {
	}

	public CCMRequirementImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CCMRequirementImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}
}
