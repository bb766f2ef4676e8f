package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyaction;

import io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyactiontype.PROXYProxyActionType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's PROXYProxyAction object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IPROXYProxyAction extends IBASEObject {

	void setActionType(PROXYProxyActionType actionType);

	void setProxyEndPointPost(String proxyEndPointPost);

	void setProxyEndPointStepGuideRef(ObjectRef proxyEndPointStepGuideRef);

	void setRedirectToUrlFallback(String redirectToUrlFallback);
}
