package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfertype;

/**
 * Stand-in for the client library's DTXTransferType values (see README).
 */
public enum DTXTransferType {
	F1_TAKES_EXPR, F2_TAKES_EXPR, F2_TAKES_F1
}
