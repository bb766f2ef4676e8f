package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_updateinterval;

/**
 * Stand-in for the client library's DTXupdateinterval values (see README).
 */
public enum DTXupdateinterval {
}
