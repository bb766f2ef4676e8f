package io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport;

import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's REPORTSSimpleReport object (see README).
 */
public class REPORTSSimpleReportImpl extends BASEObjectImpl implements IREPORTSSimpleReport {

	private String forEntities;
	private REPORTSOutputFormat outputformat;
	private String eval;
	private Boolean forEdit;
	private Boolean forSelect;
	private String targetFileName;

	public REPORTSSimpleReportImpl() {
	}

	public REPORTSSimpleReportImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public REPORTSSimpleReportImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public String getForEntities() {
		return forEntities;
	}

	public REPORTSOutputFormat getOutputformat() {
		return outputformat;
	}

	public void setEval(String eval) {
		this.eval = eval;
	}

	public void setForEdit(Boolean forEdit) {
		this.forEdit = forEdit;
	}

	public void setForEntities(String forEntities) {
		this.forEntities = forEntities;
	}

	public void setForSelect(Boolean forSelect) {
		this.forSelect = forSelect;
	}

	public void setOutputformat(REPORTSOutputFormat outputformat) {
		this.outputformat = outputformat;
	}

	public void setTargetFileName(String targetFileName) {
		this.targetFileName = targetFileName;
	}
}
