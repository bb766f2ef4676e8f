package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_relationship;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_contentproviderquery.IDTXContentProviderQuery;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.IDTXTransferProfile;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.link_linkdirection.LINKLinkDirection;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXRelationship object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXRelationshipImpl extends BASEObjectImpl implements IDTXRelationship {

	private IDTXTransferProfile linkdatatransferprofile;
	private LINKLinkDirection linkdirection;
	private IDTXContentProviderQuery linktarget2createduplcheck;
	private String linktarget2createnew;
	private ObjectRef linktype1Ref;
	private ObjectRef linktype2Ref;

	public DTXRelationshipImpl() {
	}

	public DTXRelationshipImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXRelationshipImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void setLinkdatatransferprofile(IDTXTransferProfile linkdatatransferprofile) {
		this.linkdatatransferprofile = linkdatatransferprofile;
	}

	public void setLinkdirection(LINKLinkDirection linkdirection) {
		this.linkdirection = linkdirection;
	}

	public void setLinktarget2createduplcheck(IDTXContentProviderQuery linktarget2createduplcheck) {
		this.linktarget2createduplcheck = linktarget2createduplcheck;
	}

	public void setLinktarget2createnew(String linktarget2createnew) {
		this.linktarget2createnew = linktarget2createnew;
	}

	public void setLinktype1Ref(ObjectRef linktype1Ref) {
		this.linktype1Ref = linktype1Ref;
	}

	public void setLinktype2Ref(ObjectRef linktype2Ref) {
		this.linktype2Ref = linktype2Ref;
	}
}
