package io.quavomex.adapter.facade.domain.module_1_1.reports.reports_service;

import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's REPORTSService object (see README).
 */
@SuppressWarnings("rawtypes")
public class REPORTSServiceImpl extends BASEObjectImpl implements IREPORTSService {

	private Boolean allowServiceTask;
	private ObjectRef baseFormRef;
	private String eval;
	private String evalIncludeServices;
	private REPORTSOutputFormat outputformat;
	private String secServiceTaskAvailableIf;
	private String tags_de;
	private String tags_en;

	public REPORTSServiceImpl() {
	}

	public REPORTSServiceImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public REPORTSServiceImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setAllowServiceTask(boolean allowServiceTask) {
		this.allowServiceTask = allowServiceTask;
	}

	public void setBaseFormRef(ObjectRef baseFormRef) {
		this.baseFormRef = baseFormRef;
	}

	public void setEval(String eval) {
		this.eval = eval;
	}

	public void setEvalIncludeServices(String evalIncludeServices) {
		this.evalIncludeServices = evalIncludeServices;
	}

	public void setOutputformat(REPORTSOutputFormat outputformat) {
		this.outputformat = outputformat;
	}

	public void setSecServiceTaskAvailableIf(String secServiceTaskAvailableIf) {
		this.secServiceTaskAvailableIf = secServiceTaskAvailableIf;
	}

	public void setTags_de(String tags_de) {
		this.tags_de = tags_de;
	}

	public void setTags_en(String tags_en) {
		this.tags_en = tags_en;
	}
}
