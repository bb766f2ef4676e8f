package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_connectionsetup;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's DTXConnectionSetup object (see README).
 */
public class DTXConnectionSetupImpl extends BASEObjectImpl implements IDTXConnectionSetup {

	private String dxcontextname;
	private String dxdefaultpassword;
	private String dxdefaultuser;
	private String dxlocation;
	private DTXType dxtype;

	public DTXConnectionSetupImpl() {
	}

	public DTXConnectionSetupImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXConnectionSetupImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setDxcontextname(String dxcontextname) {
		this.dxcontextname = dxcontextname;
	}

	public void setDxdefaultpassword(String dxdefaultpassword) {
		this.dxdefaultpassword = dxdefaultpassword;
	}

	public void setDxdefaultuser(String dxdefaultuser) {
		this.dxdefaultuser = dxdefaultuser;
	}

	public void setDxlocation(String dxlocation) {
		this.dxlocation = dxlocation;
	}

	public void setDxtype(DTXType dxtype) {
		this.dxtype = dxtype;
	}
}
