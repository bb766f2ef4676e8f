package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.Date;

/**
 * Stand-in for the client library's DTXContentProviderQuery object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXContentProviderQuery extends IBASEObject {

	Date getDxlastsuccess();

	void setDxexternalcontextRef(ObjectRef dxexternalcontextRef);

	void setDxlastsuccess(Date dxlastsuccess);

	void setDxonlynewitems(boolean dxonlynewitems);

	void setDxoverridefireevents(boolean dxoverridefireevents);

	void setDxquery(String dxquery);

	void setDxqueryimportfirst(int dxqueryimportfirst);

	void setDxqueryimportsize(int dxqueryimportsize);

	void setDxquerytimeout(int dxquerytimeout);
}
