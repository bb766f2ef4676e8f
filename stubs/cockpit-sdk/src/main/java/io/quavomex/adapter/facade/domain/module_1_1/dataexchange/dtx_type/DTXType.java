package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_type;

/**
 * Stand-in for the client library's DTXType values (see README).
 */
public enum DTXType {
	CONFLUENCE, JIRA, MSEXCHANGE
}
