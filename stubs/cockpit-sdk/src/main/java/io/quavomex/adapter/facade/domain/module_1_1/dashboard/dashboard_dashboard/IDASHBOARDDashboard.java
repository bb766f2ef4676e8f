package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_type.DASHBOARDType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's DASHBOARDDashboard object (see README).
 */
public interface IDASHBOARDDashboard extends IBASEObject {

	Integer getDnumColumns();

	void setDforEntities(String dforEntities);

	void setDgrabFullHeight(boolean dgrabFullHeight);

	void setDisAlwaysAvailableExternal(boolean disAlwaysAvailableExternal);

	void setDisAlwaysAvailableInternal(boolean disAlwaysAvailableInternal);

	void setDisWelcomeDashboard(boolean disWelcomeDashboard);

	void setDnumColumns(int dnumColumns);

	void setDrowHeight(int drowHeight);

	void setDtype(DASHBOARDType dtype);
}
