package io.quavomex.adapter.facade.domain.module_1_1.proxy.proxy_proxyactiontype;

/**
 * Stand-in for the client library's PROXYProxyActionType values (see README).
 */
public enum PROXYProxyActionType {
	REDIR, SERVICECALL
}
