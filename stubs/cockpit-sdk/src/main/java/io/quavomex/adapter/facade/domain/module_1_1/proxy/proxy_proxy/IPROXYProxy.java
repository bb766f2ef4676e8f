package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxy;

import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction.IPROXYProxyAction;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROXYProxy object (see README).
 */
public interface IPROXYProxy extends IBASEObject {

	void addProxyActions(IPROXYProxyAction iPROXYProxyAction);
}
