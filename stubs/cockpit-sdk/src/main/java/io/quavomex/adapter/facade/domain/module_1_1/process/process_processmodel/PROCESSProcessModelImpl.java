package io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel;

import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodeltype.PROCESSPROCESSmodeltype;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's PROCESSProcessModel object (see README).
 */
public class PROCESSProcessModelImpl extends BASEObjectImpl implements IPROCESSProcessModel {

	private String bpmn_svg;
	private String bpmn_xml;
	private PROCESSPROCESSmodeltype modeltype;

	public PROCESSProcessModelImpl() {
	}

	public PROCESSProcessModelImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCESSProcessModelImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setBpmn_svg(String bpmn_svg) {
		this.bpmn_svg = bpmn_svg;
	}

	public void setBpmn_xml(String bpmn_xml) {
		this.bpmn_xml = bpmn_xml;
	}

	public void setModeltype(PROCESSPROCESSmodeltype modeltype) {
		this.modeltype = modeltype;
	}
}
