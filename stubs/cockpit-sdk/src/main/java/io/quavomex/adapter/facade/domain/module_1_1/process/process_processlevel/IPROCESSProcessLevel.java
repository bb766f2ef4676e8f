package io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup.PROCESSLevelGroup;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROCESSProcessLevel object (see README).
 */
public interface IPROCESSProcessLevel extends IBASEObject {

	void setLevelGroup(PROCESSLevelGroup levelGroup);
}
