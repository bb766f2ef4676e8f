package io.quavomex.adapter.facade.domain.module_1_1.system.base.base_customfieldtype;

/**
 * Stand-in for the client library's BASECustomFieldType values (see README).
 */
public enum BASECustomFieldType {
	BOOLEAN, ENUMVALUE, FLOAT, INTEGER, OBJECT, STRING, TEXT, TIMESTAMP
}
