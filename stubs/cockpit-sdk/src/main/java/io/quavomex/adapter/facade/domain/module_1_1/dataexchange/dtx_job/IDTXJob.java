package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_job;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXJob object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXJob extends IBASEObject {

	ObjectRef getJobAuthentication();

	void setJobAuthenticationRef(ObjectRef jobAuthenticationRef);

	void setJobCron(String jobCron);

	void setJobDisabled(Boolean jobDisabled);

	void setJobdefinition(String jobdefinition);

	void setJobdefinitionIncludeServices(String jobdefinitionIncludeServices);
}
