package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DASHBOARDWidgetAssignment object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDASHBOARDWidgetAssignment extends IBASEObject {

	void setDbcolno(int dbcolno);

	void setDbcolspan(int dbcolspan);

	void setDbdashboardRef(ObjectRef dbdashboardRef);

	void setDbrowno(int dbrowno);

	void setDbrowspan(int dbrowspan);

	void setDbwidgetRef(ObjectRef dbwidgetRef);

	void setDbwidgetconfig(String dbwidgetconfig);
}
