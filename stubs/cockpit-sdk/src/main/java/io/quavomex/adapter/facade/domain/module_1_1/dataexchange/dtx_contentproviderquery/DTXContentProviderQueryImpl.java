package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.Date;

/**
 * Stand-in for the client library's DTXContentProviderQuery object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXContentProviderQueryImpl extends BASEObjectImpl implements IDTXContentProviderQuery {

	private Date dxlastsuccess;
	private ObjectRef dxexternalcontextRef;
	private Boolean dxonlynewitems;
	private Boolean dxoverridefireevents;
	private String dxquery;
	private Integer dxqueryimportfirst;
	private Integer dxqueryimportsize;
	private Integer dxquerytimeout;

	public DTXContentProviderQueryImpl() {
	}

	public DTXContentProviderQueryImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXContentProviderQueryImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public Date getDxlastsuccess() {
		return dxlastsuccess;
	}

	public void setDxexternalcontextRef(ObjectRef dxexternalcontextRef) {
		this.dxexternalcontextRef = dxexternalcontextRef;
	}

	public void setDxlastsuccess(Date dxlastsuccess) {
		this.dxlastsuccess = dxlastsuccess;
	}

	public void setDxonlynewitems(boolean dxonlynewitems) {
		this.dxonlynewitems = dxonlynewitems;
	}

	public void setDxoverridefireevents(boolean dxoverridefireevents) {
		this.dxoverridefireevents = dxoverridefireevents;
	}

	public void setDxquery(String dxquery) {
		this.dxquery = dxquery;
	}

	public void setDxqueryimportfirst(int dxqueryimportfirst) {
		this.dxqueryimportfirst = dxqueryimportfirst;
	}

	public void setDxqueryimportsize(int dxqueryimportsize) {
		this.dxqueryimportsize = dxqueryimportsize;
	}

	public void setDxquerytimeout(int dxquerytimeout) {
		this.dxquerytimeout = dxquerytimeout;
	}
}
