package io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel;

import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channelstyle.CHATChannelStyle;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channeltype.CHATChannelType;
import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;
import io.quavomex.adapter.facade.model.ObjectRef;

/**
 * Stand-in for the client library's CHATChannel object (see README).
 */
@SuppressWarnings("rawtypes")
public interface ICHATChannel extends IBASEObject {

	void addChannelbusinessunitsByRef(ObjectRef ref);

	void addChannelmembersByRef(ObjectRef ref);

	void setChanneladminRef(ObjectRef channeladminRef);

	void setChannelstyle(CHATChannelStyle channelstyle);

	void setChanneltype(CHATChannelType channeltype);

	void setPublicChannelExternal(boolean publicChannelExternal);

	void setPublicChannelInternal(boolean publicChannelInternal);
}
