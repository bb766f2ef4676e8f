package io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofileentry;

import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transferprofile.IDTXTransferProfile;
import io.quavomex.adapter.facade.domain.module_1_1.dataexchange.dtx_transfertype.DTXTransferType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's DTXTransferProfileEntry object (see README).
 */
@SuppressWarnings("rawtypes")
public interface IDTXTransferProfileEntry extends IBASEObject {

	void addTransfervalueassignmentByRef(ObjectRef ref);

	ObjectRef getSyncfield1Ref();

	ObjectRef getSyncfield2Ref();

	IDTXTransferProfile getTransferProfile();

	void setEntrySortOrder(int entrySortOrder);

	void setSyncfield1Expr(String syncfield1Expr);

	void setSyncfield1ExprIncludeServices(String syncfield1ExprIncludeServices);

	void setSyncfield2Expr(String syncfield2Expr);

	void setSyncfield2ExprIncludeServices(String syncfield2ExprIncludeServices);

	void setTransferProfile(IDTXTransferProfile transferProfile);

	void setTransferfallbackmatchbytext(boolean transferfallbackmatchbytext);

	void setTransfertype(DTXTransferType transfertype);

	void setSyncfield1Ref(ObjectRef syncfield1Ref);

	void setSyncfield2Ref(ObjectRef syncfield2Ref);
}
