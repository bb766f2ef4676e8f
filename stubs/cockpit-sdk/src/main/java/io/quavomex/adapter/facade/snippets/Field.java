package io.quavomex.adapter.facade.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_syncfieldtype.DTXSyncFieldType;

/**
 * Stand-in for the client library's sync field choice (see README): a field type, and for a custom
 * field its name and, optionally, the context key it belongs to.
 */
public class Field {

	private final DTXSyncFieldType fieldType;
	private final String customFieldName;
	private final String fieldContextKey;

	public Field(DTXSyncFieldType fieldType) {
		this(fieldType, null, null);
	}

	public Field(DTXSyncFieldType fieldType, String customFieldName, String fieldContextKey) {
		this.fieldType = fieldType;
		this.customFieldName = customFieldName;
		this.fieldContextKey = fieldContextKey;
	}

	public DTXSyncFieldType getFieldType() {
		return fieldType;
	}

	public String getCustomFieldName() {
		return customFieldName;
	}

	public String getFieldContextKey() {
		return fieldContextKey;
	}
}
