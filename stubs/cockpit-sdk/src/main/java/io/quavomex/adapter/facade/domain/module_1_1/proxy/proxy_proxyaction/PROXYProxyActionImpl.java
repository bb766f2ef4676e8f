package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction;

import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyactiontype.PROXYProxyActionType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's PROXYProxyAction object (see README).
 */
@SuppressWarnings("rawtypes")
public class PROXYProxyActionImpl extends BASEObjectImpl implements IPROXYProxyAction {

	private PROXYProxyActionType actionType;
	private String proxyEndPointPost;
	private ObjectRef proxyEndPointStepGuideRef;
	private String redirectToUrlFallback;

	public PROXYProxyActionImpl() {
	}

	public PROXYProxyActionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROXYProxyActionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setActionType(PROXYProxyActionType actionType) {
		this.actionType = actionType;
	}

	public void setProxyEndPointPost(String proxyEndPointPost) {
		this.proxyEndPointPost = proxyEndPointPost;
	}

	public void setProxyEndPointStepGuideRef(ObjectRef proxyEndPointStepGuideRef) {
		this.proxyEndPointStepGuideRef = proxyEndPointStepGuideRef;
	}

	public void setRedirectToUrlFallback(String redirectToUrlFallback) {
		this.redirectToUrlFallback = redirectToUrlFallback;
	}
}
