package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_job;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXJob object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXJobImpl extends BASEObjectImpl implements IDTXJob {

	private ObjectRef jobAuthenticationRef;
	private String jobCron;
	private Boolean jobDisabled;
	private String jobdefinition;
	private String jobdefinitionIncludeServices;

	public DTXJobImpl() {
	}

	public DTXJobImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXJobImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public ObjectRef getJobAuthentication() {
		return jobAuthenticationRef;
	}

	public void setJobAuthenticationRef(ObjectRef jobAuthenticationRef) {
		this.jobAuthenticationRef = jobAuthenticationRef;
	}

	public void setJobCron(String jobCron) {
		this.jobCron = jobCron;
	}

	public void setJobDisabled(Boolean jobDisabled) {
		this.jobDisabled = jobDisabled;
	}

	public void setJobdefinition(String jobdefinition) {
		this.jobdefinition = jobdefinition;
	}

	public void setJobdefinitionIncludeServices(String jobdefinitionIncludeServices) {
		this.jobdefinitionIncludeServices = jobdefinitionIncludeServices;
	}
}
