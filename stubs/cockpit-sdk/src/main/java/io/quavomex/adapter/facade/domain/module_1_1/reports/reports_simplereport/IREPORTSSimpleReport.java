package io.quavomex.adapter.facade.domain.module_1_1.reports.reports_simplereport;

import io.quavomex.adapter.facade.domain.module_1_1.reports.reports_outputformat.REPORTSOutputFormat;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's REPORTSSimpleReport object (see README).
 */
public interface IREPORTSSimpleReport extends IBASEObject {

	String getForEntities();

	REPORTSOutputFormat getOutputformat();

	void setEval(String eval);

	void setForEdit(Boolean forEdit);

	void setForEntities(String forEntities);

	void setForSelect(Boolean forSelect);

	void setOutputformat(REPORTSOutputFormat outputformat);

	void setTargetFileName(String targetFileName);
}
