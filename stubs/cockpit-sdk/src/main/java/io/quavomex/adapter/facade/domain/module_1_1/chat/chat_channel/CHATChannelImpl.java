package io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel;

import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channelstyle.CHATChannelStyle;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channeltype.CHATChannelType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;
import io.quavomex.adapter.facade.model.ObjectRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client library's CHATChannel object (see README).
 */
@SuppressWarnings("rawtypes")
public class CHATChannelImpl extends BASEObjectImpl implements ICHATChannel {

	private List<ObjectRef> channelbusinessunits;
	private List<ObjectRef> channelmembers;
	private ObjectRef channeladminRef;
	private CHATChannelStyle channelstyle;
	private CHATChannelType channeltype;
	private Boolean publicChannelExternal;
	private Boolean publicChannelInternal;

	public CHATChannelImpl() {
	}

	public CHATChannelImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CHATChannelImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public void addChannelbusinessunitsByRef(ObjectRef ref) {
		if (channelbusinessunits == null) {
			channelbusinessunits = new ArrayList<>();
		}
		channelbusinessunits.add(ref);
	}

	public void addChannelmembersByRef(ObjectRef ref) {
		if (channelmembers == null) {
			channelmembers = new ArrayList<>();
		}
		channelmembers.add(ref);
	}

	public void setChanneladminRef(ObjectRef channeladminRef) {
		this.channeladminRef = channeladminRef;
	}

	public void setChannelstyle(CHATChannelStyle channelstyle) {
		this.channelstyle = channelstyle;
	}

	public void setChanneltype(CHATChannelType channeltype) {
		this.channeltype = channeltype;
	}

	public void setPublicChannelExternal(boolean publicChannelExternal) {
		this.publicChannelExternal = publicChannelExternal;
	}

	public void setPublicChannelInternal(boolean publicChannelInternal) {
		this.publicChannelInternal = publicChannelInternal;
	}
}
