package io.quavomex.adapter.facade.domain.module_1_1.process.process_processdescription;

import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processlevel.IPROCESSProcessLevel;
import io.quavomex.adapter.facade.domain.module_1_1.process.process_processmodel.IPROCESSProcessModel;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's PROCESSProcessDescription object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IPROCESSProcessDescription extends IBASEObject {

	void setProcessid(String processid);

	void setProcesslevel(IPROCESSProcessLevel processlevel);

	void setProcesslevelRef(ObjectRef processlevelRef);

	void setProcessmodel(IPROCESSProcessModel processmodel);

	void setProcessresult_de(String processresult_de);

	void setProcessresult_en(String processresult_en);

	void setProcesssuccessfactors_de(String processsuccessfactors_de);

	void setProcesssuccessfactors_en(String processsuccessfactors_en);

	void setProcesstrigger_de(String processtrigger_de);

	void setProcesstrigger_en(String processtrigger_en);

	void setProcessversion(String processversion);

	void setSecownerbusinessunit(IORGANIZATIONBusinessUnit secownerbusinessunit);
}
