package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widget;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DASHBOARDWidget object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDASHBOARDWidget extends IBASEObject {

	void setAsyncData(boolean asyncData);

	void setBaseFormRef(ObjectRef baseFormRef);

	void setDcolspan(int dcolspan);

	void setDrowspan(int drowspan);

	void setDwidgetcontrol(String dwidgetcontrol);

	void setEval(String eval);

	void setRefreshInterval(int refreshInterval);
}
