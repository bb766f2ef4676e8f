package io.quavomex.adapter.facade.domain.module_1_1.userxp.userxp_actiontype;

/**
 * Stand-in for the client library's USERXPActionType values (see README).
 */
public enum USERXPActionType {
	openObject, triggerIntent
}
