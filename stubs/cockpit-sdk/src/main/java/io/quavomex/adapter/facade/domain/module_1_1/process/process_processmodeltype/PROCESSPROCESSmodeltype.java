package io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodeltype;

/**
 * Stand-in for the client library's PROCESSPROCESSmodeltype values (see README).
 */
public enum PROCESSPROCESSmodeltype {
	BPMN
}
