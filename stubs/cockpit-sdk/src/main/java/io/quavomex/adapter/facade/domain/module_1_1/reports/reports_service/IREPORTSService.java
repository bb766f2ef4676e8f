package io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service;

import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's REPORTSService object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IREPORTSService extends IBASEObject {

	void setAllowServiceTask(boolean allowServiceTask);

	void setBaseFormRef(ObjectRef baseFormRef);

	void setEval(String eval);

	void setEvalIncludeServices(String evalIncludeServices);

	void setOutputformat(REPORTSOutputFormat outputformat);

	void setSecServiceTaskAvailableIf(String secServiceTaskAvailableIf);

	void setTags_de(String tags_de);

	void setTags_en(String tags_en);
}
