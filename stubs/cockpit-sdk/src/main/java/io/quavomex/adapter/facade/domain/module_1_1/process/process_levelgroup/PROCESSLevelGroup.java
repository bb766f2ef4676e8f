package io.quavomex.adapter.facade.domain.module_1_1.process.process_levelgroup;

/**
 * Stand-in for the client library's PROCESSLevelGroup values (see README).
 */
public enum PROCESSLevelGroup {
	BUSINESS, MAP, TECHNICAL
}
