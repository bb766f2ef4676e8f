package io.quavomex.adapter.facade.domain.module_1_1.system.base.base_objectmlwithworkflow;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's multilingual objects with a workflow state (see README).
 */
public interface IBASEObjectMLWithWorkflow extends IBASEObject {

	String getCurrentstatename();

	void setCurrentstatename(String currentstatename);
}
