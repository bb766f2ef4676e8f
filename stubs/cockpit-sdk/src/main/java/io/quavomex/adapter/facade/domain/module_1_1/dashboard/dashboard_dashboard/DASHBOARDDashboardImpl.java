package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_dashboard;

import io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_type.DASHBOARDType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's DASHBOARDDashboard object (see README).
 */
public class DASHBOARDDashboardImpl extends BASEObjectImpl implements IDASHBOARDDashboard {

	private Integer dnumColumns;
	private String dforEntities;
	private Boolean dgrabFullHeight;
	private Boolean disAlwaysAvailableExternal;
	private Boolean disAlwaysAvailableInternal;
	private Boolean disWelcomeDashboard;
	private Integer drowHeight;
	private DASHBOARDType dtype;

	public DASHBOARDDashboardImpl() {
	}

	public DASHBOARDDashboardImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DASHBOARDDashboardImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public Integer getDnumColumns() {
		return dnumColumns;
	}

	public void setDforEntities(String dforEntities) {
		this.dforEntities = dforEntities;
	}

	public void setDgrabFullHeight(boolean dgrabFullHeight) {
		this.dgrabFullHeight = dgrabFullHeight;
	}

	public void setDisAlwaysAvailableExternal(boolean disAlwaysAvailableExternal) {
		this.disAlwaysAvailableExternal = disAlwaysAvailableExternal;
	}

	public void setDisAlwaysAvailableInternal(boolean disAlwaysAvailableInternal) {
		this.disAlwaysAvailableInternal = disAlwaysAvailableInternal;
	}

	public void setDisWelcomeDashboard(boolean disWelcomeDashboard) {
		this.disWelcomeDashboard = disWelcomeDashboard;
	}

	public void setDnumColumns(int dnumColumns) {
		this.dnumColumns = dnumColumns;
	}

	public void setDrowHeight(int drowHeight) {
		this.drowHeight = drowHeight;
	}

	public void setDtype(DASHBOARDType dtype) {
		this.dtype = dtype;
	}
}
