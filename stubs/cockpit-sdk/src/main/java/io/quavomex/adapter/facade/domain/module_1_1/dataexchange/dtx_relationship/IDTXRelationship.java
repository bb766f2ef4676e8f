package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_relationship;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.IDTXContentProviderQuery;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.IDTXTransferProfile;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.link_linkdirection.LINKLinkDirection;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXRelationship object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXRelationship extends IBASEObject {

	void setLinkdatatransferprofile(IDTXTransferProfile linkdatatransferprofile);

	void setLinkdirection(LINKLinkDirection linkdirection);

	void setLinktarget2createduplcheck(IDTXContentProviderQuery linktarget2createduplcheck);

	void setLinktarget2createnew(String linktarget2createnew);

	void setLinktype1Ref(ObjectRef linktype1Ref);

	void setLinktype2Ref(ObjectRef linktype2Ref);
}
