package io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription;

import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.IPROCESSProcessLevel;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel.IPROCESSProcessModel;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's PROCESSProcessDescription object (see README).
 */
@SuppressWarnings("rawtypes")
public class PROCESSProcessDescriptionImpl extends BASEObjectImpl implements IPROCESSProcessDescription {

	private String processid;
	private IPROCESSProcessLevel processlevel;
	private ObjectRef processlevelRef;
	private IPROCESSProcessModel processmodel;
	private String processresult_de;
	private String processresult_en;
	private String processsuccessfactors_de;
	private String processsuccessfactors_en;
	private String processtrigger_de;
	private String processtrigger_en;
	private String processversion;
	private IORGANIZATIONBusinessUnit secownerbusinessunit;

	public PROCESSProcessDescriptionImpl() {
	}

	public PROCESSProcessDescriptionImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public PROCESSProcessDescriptionImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setProcessid(String processid) {
		this.processid = processid;
	}

	public void setProcesslevel(IPROCESSProcessLevel processlevel) {
		this.processlevel = processlevel;
	}

	public void setProcesslevelRef(ObjectRef processlevelRef) {
		this.processlevelRef = processlevelRef;
	}

	public void setProcessmodel(IPROCESSProcessModel processmodel) {
		this.processmodel = processmodel;
	}

	public void setProcessresult_de(String processresult_de) {
		this.processresult_de = processresult_de;
	}

	public void setProcessresult_en(String processresult_en) {
		this.processresult_en = processresult_en;
	}

	public void setProcesssuccessfactors_de(String processsuccessfactors_de) {
		this.processsuccessfactors_de = processsuccessfactors_de;
	}

	public void setProcesssuccessfactors_en(String processsuccessfactors_en) {
		this.processsuccessfactors_en = processsuccessfactors_en;
	}

	public void setProcesstrigger_de(String processtrigger_de) {
		this.processtrigger_de = processtrigger_de;
	}

	public void setProcesstrigger_en(String processtrigger_en) {
		this.processtrigger_en = processtrigger_en;
	}

	public void setProcessversion(String processversion) {
		this.processversion = processversion;
	}

	public void setSecownerbusinessunit(IORGANIZATIONBusinessUnit secownerbusinessunit) {
		this.secownerbusinessunit = secownerbusinessunit;
	}
}
