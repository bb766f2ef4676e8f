package io.quavomex.adapter.facade.domain.module_1_1.dashboard.dashboard_widget;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DASHBOARDWidget object (see README).
 */
@SuppressWarnings("rawtypes")
public class DASHBOARDWidgetImpl extends BASEObjectImpl implements IDASHBOARDWidget {

	private Boolean asyncData;
	private ObjectRef baseFormRef;
	private Integer dcolspan;
	private Integer drowspan;
	private String dwidgetcontrol;
	private String eval;
	private Integer refreshInterval;

	public DASHBOARDWidgetImpl() {
	}

	public DASHBOARDWidgetImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DASHBOARDWidgetImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setAsyncData(boolean asyncData) {
		this.asyncData = asyncData;
	}

	public void setBaseFormRef(ObjectRef baseFormRef) {
		this.baseFormRef = baseFormRef;
	}

	public void setDcolspan(int dcolspan) {
		this.dcolspan = dcolspan;
	}

	public void setDrowspan(int drowspan) {
		this.drowspan = drowspan;
	}

	public void setDwidgetcontrol(String dwidgetcontrol) {
		this.dwidgetcontrol = dwidgetcontrol;
	}

	public void setEval(String eval) {
		this.eval = eval;
	}

	public void setRefreshInterval(int refreshInterval) {
		this.refreshInterval = refreshInterval;
	}
}
