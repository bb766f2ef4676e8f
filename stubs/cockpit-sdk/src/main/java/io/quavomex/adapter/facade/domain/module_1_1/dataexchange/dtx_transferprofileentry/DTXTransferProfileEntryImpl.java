package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofileentry;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.IDTXTransferProfile;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfertype.DTXTransferType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's DTXTransferProfileEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public class DTXTransferProfileEntryImpl extends BASEObjectImpl implements IDTXTransferProfileEntry {

	private List<ObjectRef> transfervalueassignment;
	private ObjectRef syncfield1Ref;
	private ObjectRef syncfield2Ref;
	private IDTXTransferProfile transferProfile;
	private Integer entrySortOrder;
	private String syncfield1Expr;
	private String syncfield1ExprIncludeServices;
	private String syncfield2Expr;
	private String syncfield2ExprIncludeServices;
	private Boolean transferfallbackmatchbytext;
	private DTXTransferType transfertype;

	public DTXTransferProfileEntryImpl() {
	}

	public DTXTransferProfileEntryImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public DTXTransferProfileEntryImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addTransfervalueassignmentByRef(ObjectRef ref) {
		if (transfervalueassignment == null) {
			transfervalueassignment = new ArrayList<>();
		}
		transfervalueassignment.add(ref);
	}

	public ObjectRef getSyncfield1Ref() {
		return syncfield1Ref;
	}

	public ObjectRef getSyncfield2Ref() {
		return syncfield2Ref;
	}

	public IDTXTransferProfile getTransferProfile() {
		return transferProfile;
	}

	public void setEntrySortOrder(int entrySortOrder) {
		this.entrySortOrder = entrySortOrder;
	}

	public void setSyncfield1Expr(String syncfield1Expr) {
		this.syncfield1Expr = syncfield1Expr;
	}

	public void setSyncfield1ExprIncludeServices(String syncfield1ExprIncludeServices) {
		this.syncfield1ExprIncludeServices = syncfield1ExprIncludeServices;
	}

	public void setSyncfield2Expr(String syncfield2Expr) {
		this.syncfield2Expr = syncfield2Expr;
	}

	public void setSyncfield2ExprIncludeServices(String syncfield2ExprIncludeServices) {
		this.syncfield2ExprIncludeServices = syncfield2ExprIncludeServices;
	}

	public void setTransferProfile(IDTXTransferProfile transferProfile) {
		this.transferProfile = transferProfile;
	}

	public void setTransferfallbackmatchbytext(boolean transferfallbackmatchbytext) {
		this.transferfallbackmatchbytext = transferfallbackmatchbytext;
	}

	public void setTransfertype(DTXTransferType transfertype) {
		this.transfertype = transfertype;
	}

	public void setSyncfield1Ref(ObjectRef syncfield1Ref) {
		this.syncfield1Ref = syncfield1Ref;
	}

	public void setSyncfield2Ref(ObjectRef syncfield2Ref) {
		this.syncfield2Ref = syncfield2Ref;
	}
}
