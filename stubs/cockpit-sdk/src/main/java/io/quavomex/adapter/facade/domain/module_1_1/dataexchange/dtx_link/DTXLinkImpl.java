package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_link;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's DTXLink object (see README).
 */
public class DTXLinkImpl extends BASEObjectImpl implements IDTXLink {

	private String obj1identifier;
	private String obj2identifier;

	public DTXLinkImpl() {
	}

	public DTXLinkImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXLinkImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public String getObj1identifier() {
		return obj1identifier;
	}

	public String getObj2identifier() {
		return obj2identifier;
	}
}
