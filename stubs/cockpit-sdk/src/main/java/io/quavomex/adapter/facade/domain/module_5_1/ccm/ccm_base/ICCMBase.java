package io.quavomex.adapter.facade.domain.module_5_1.ccm.ccm_base;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_objectmlwithworkflow.IBASEObjectMLWithWorkflow;

/**
 * Stand-in for the client library's base of work items and requirements (see README).
 */
public interface ICCMBase extends IBASEObjectMLWithWorkflow {

	String getItemIdentifier();

	void setItemTypeName(String itemTypeName);
}
