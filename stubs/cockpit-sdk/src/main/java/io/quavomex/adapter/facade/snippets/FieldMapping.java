package io.quavomex.adapter.facade.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldtype.DTXSyncFieldType;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfertype.DTXTransferType;

/**
 * Stand-in for the client library's field mapping (see README): one entry of a transfer profile,
 * side 1 and side 2 each a field type with a custom field name or an expression, and the
 * direction of the transfer (null when not given).
 */
public class FieldMapping {

	private final int sortOrder;
	private final DTXSyncFieldType fieldType1;
	private final String field1CustomFieldOrExpr;
	private final DTXTransferType direction;
	private final DTXSyncFieldType fieldType2;
	private final String field2CustomFieldOrExpr;
	private final boolean fallbackmatchbytext;

	public FieldMapping(int sortOrder, DTXSyncFieldType fieldType1, String field1CustomFieldOrExpr,
			DTXTransferType direction, DTXSyncFieldType fieldType2, String field2CustomFieldOrExpr,
			boolean fallbackmatchbytext) {
		this.sortOrder = sortOrder;
		this.fieldType1 = fieldType1;
		this.field1CustomFieldOrExpr = field1CustomFieldOrExpr;
		this.direction = direction;
		this.fieldType2 = fieldType2;
		this.field2CustomFieldOrExpr = field2CustomFieldOrExpr;
		this.fallbackmatchbytext = fallbackmatchbytext;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public DTXSyncFieldType getFieldType1() {
		return fieldType1;
	}

	public String getField1CustomFieldOrExpr() {
		return field1CustomFieldOrExpr;
	}

	public DTXTransferType getDirection() {
		return direction;
	}

	public DTXSyncFieldType getFieldType2() {
		return fieldType2;
	}

	public String getField2CustomFieldOrExpr() {
		return field2CustomFieldOrExpr;
	}

	public boolean isFallbackmatchbytext() {
		return fallbackmatchbytext;
	}
}
