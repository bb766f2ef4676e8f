package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widgetassignment;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DASHBOARDWidgetAssignment object (see README).
 */
@SuppressWarnings("rawtypes")
public class DASHBOARDWidgetAssignmentImpl extends BASEObjectImpl implements IDASHBOARDWidgetAssignment {

	private Integer dbcolno;
	private Integer dbcolspan;
	private ObjectRef dbdashboardRef;
	private Integer dbrowno;
	private Integer dbrowspan;
	private ObjectRef dbwidgetRef;
	private String dbwidgetconfig;

	public DASHBOARDWidgetAssignmentImpl() {
	}

	public DASHBOARDWidgetAssignmentImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DASHBOARDWidgetAssignmentImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setDbcolno(int dbcolno) {
		this.dbcolno = dbcolno;
	}

	public void setDbcolspan(int dbcolspan) {
		this.dbcolspan = dbcolspan;
	}

	public void setDbdashboardRef(ObjectRef dbdashboardRef) {
		this.dbdashboardRef = dbdashboardRef;
	}

	public void setDbrowno(int dbrowno) {
		this.dbrowno = dbrowno;
	}

	public void setDbrowspan(int dbrowspan) {
		this.dbrowspan = dbrowspan;
	}

	public void setDbwidgetRef(ObjectRef dbwidgetRef) {
		this.dbwidgetRef = dbwidgetRef;
	}

	public void setDbwidgetconfig(String dbwidgetconfig) {
		this.dbwidgetconfig = dbwidgetconfig;
	}
}
