package io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's PROCESSProcessLevel object (see README).
 */
public class PROCESSProcessLevelImpl extends BASEObjectImpl implements IPROCESSProcessLevel {

	private PROCESSLevelGroup levelGroup;

	public PROCESSProcessLevelImpl() {
	}

	public PROCESSProcessLevelImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCESSProcessLevelImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setLevelGroup(PROCESSLevelGroup levelGroup) {
		this.levelGroup = levelGroup;
	}
}
