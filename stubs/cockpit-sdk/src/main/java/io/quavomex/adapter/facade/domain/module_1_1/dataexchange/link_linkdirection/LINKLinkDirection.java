package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.link_linkdirection;

/**
 * Stand-in for the client library's LINKLinkDirection values (see README).
 */
public enum LINKLinkDirection {
	LINKBIDIRECTIONAL
}
