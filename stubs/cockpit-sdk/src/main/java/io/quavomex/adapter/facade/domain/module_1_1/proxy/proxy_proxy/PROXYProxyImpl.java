package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxy;

import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction.IPROXYProxyAction;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's PROXYProxy object (see README).
 */
public class PROXYProxyImpl extends BASEObjectImpl implements IPROXYProxy {

	private List<IPROXYProxyAction> proxyActions;

	public PROXYProxyImpl() {
	}

	public PROXYProxyImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROXYProxyImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addProxyActions(IPROXYProxyAction iPROXYProxyAction) {
		if (proxyActions == null) {
			proxyActions = new ArrayList<>();
		}
		proxyActions.add(iPROXYProxyAction);
	}
}
