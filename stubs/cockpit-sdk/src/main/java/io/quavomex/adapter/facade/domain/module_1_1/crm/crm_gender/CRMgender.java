package io.quavomex.adapter.facade.domain.module_1_1.crm.crm_gender;

/**
 * Stand-in for the client library's CRMgender values (see README).
 */
public enum CRMgender {
	FEMALE, MALE
}
