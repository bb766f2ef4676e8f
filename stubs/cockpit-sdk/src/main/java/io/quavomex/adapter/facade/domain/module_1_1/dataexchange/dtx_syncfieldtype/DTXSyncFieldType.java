package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldtype;

/**
 * Stand-in for the client library's DTXSyncFieldType values (see README).
 */
public enum DTXSyncFieldType {
	CURRENTSTATUS
}
