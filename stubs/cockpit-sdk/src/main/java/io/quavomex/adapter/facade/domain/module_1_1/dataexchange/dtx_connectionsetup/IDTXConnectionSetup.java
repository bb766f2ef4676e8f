package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_connectionsetup;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type.DTXType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's DTXConnectionSetup object (see README).
 */
public interface IDTXConnectionSetup extends IBASEObject {

	void setDxcontextname(String dxcontextname);

	void setDxdefaultpassword(String dxdefaultpassword);

	void setDxdefaultuser(String dxdefaultuser);

	void setDxlocation(String dxlocation);

	void setDxtype(DTXType dxtype);
}
