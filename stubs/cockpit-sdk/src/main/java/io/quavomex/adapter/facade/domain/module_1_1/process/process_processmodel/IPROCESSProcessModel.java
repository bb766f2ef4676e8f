package io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodeltype.PROCESSPROCESSmodeltype;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's PROCESSProcessModel object (see README).
 */
public interface IPROCESSProcessModel extends IBASEObject {

	void setBpmn_svg(String bpmn_svg);

	void setBpmn_xml(String bpmn_xml);

	void setModeltype(PROCESSPROCESSmodeltype modeltype);
}
