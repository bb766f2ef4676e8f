package io.quavomex.adapter.facade.domain.module_1_1.forms.forms_fielddatatype;

/**
 * Stand-in for the client library's FORMSFieldDataType values (see README).
 */
public enum FORMSFieldDataType {
	EXPRESSION
}
