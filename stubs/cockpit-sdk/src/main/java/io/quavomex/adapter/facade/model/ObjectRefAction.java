package io.quavomex.adapter.facade.model;

/**
 * Stand-in for the client library's reference kinds (see README): how the server finds the
 * referenced object.
 */
public enum ObjectRefAction {
	SETBYID, SETBYCONTEXT, SETBYSEARCH, SETBYRESERVEDNAME
}
