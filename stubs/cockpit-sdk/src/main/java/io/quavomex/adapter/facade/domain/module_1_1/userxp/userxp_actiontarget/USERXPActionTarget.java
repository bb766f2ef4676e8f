package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontarget;

/**
 * Stand-in for the client library's USERXPActionTarget values (see README).
 */
public enum USERXPActionTarget {
	sidebar
}
