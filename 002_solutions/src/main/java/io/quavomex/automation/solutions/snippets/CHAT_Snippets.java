/*
 * Creates chat channels. The short overload forwards to the full one with no admin, business units
 * or members. The full one fills a new channel object, adds the optional references and posts it
 * through the shared client before returning it. The channel identifier is passed for both
 * identifier arguments of the channel constructor.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel.CHATChannelImpl;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channel.ICHATChannel;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channelstyle.CHATChannelStyle;
import io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channeltype.CHATChannelType;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_assignment.IORGANIZATIONAssignment;
import io.quavomex.adapter.facade.domain.module_1_1.organization.organization_businessunit.IORGANIZATIONBusinessUnit;
import io.quavomex.adapter.facade.model.ObjectRef;
import io.quavomex.communication.http.CockpitHttpClient;

import java.util.List;

public class CHAT_Snippets {

    private CockpitHttpClient client;
    private String contextKey;

    public CHAT_Snippets(CockpitHttpClient client, String contextKey) {
        this.client = client;
        this.contextKey = contextKey;
    }

    public ICHATChannel createChannel(final String channelIdentifier, String nameDE, String nameEN,
            CHATChannelType channelType, CHATChannelStyle style,
            final boolean publicExternal, final boolean publicInternal) {
        return createChannel(channelIdentifier, nameDE, nameEN, channelType, style, publicExternal, publicInternal,
                null, null, null);
    }
    
    public ICHATChannel createChannel(final String channelIdentifier, String nameDE, String nameEN,
        CHATChannelType channelType, CHATChannelStyle style,
        final boolean publicExternal, final boolean publicInternal, IORGANIZATIONAssignment channelAdmin,
        List<IORGANIZATIONBusinessUnit> memberBusinessUnits, List<IORGANIZATIONAssignment> members) {
        ICHATChannel channel = new CHATChannelImpl(contextKey, channelIdentifier, channelIdentifier);
        channel.setSubjectMLString_de(nameDE);
        channel.setSubjectMLString_en(nameEN);
        channel.setChanneltype(channelType);
        channel.setChannelstyle(style);
        channel.setPublicChannelExternal(publicExternal);
        channel.setPublicChannelInternal(publicInternal);
        // The admin reference is only set when an admin is given, so a null admin leaves the field
        // unset.
        if (channelAdmin != null) {
            channel.setChanneladminRef(new ObjectRef<IORGANIZATIONAssignment>(channelAdmin, true));
        }
        // Null and empty lists both add nothing. Each assignment in the list becomes its own
        // reference, so a duplicate in the list is passed to addChannelmembersByRef twice.
        if (members != null && !members.isEmpty()) {
            for (IORGANIZATIONAssignment member : members) {
                channel.addChannelmembersByRef(new ObjectRef<IORGANIZATIONAssignment>(member, true));
            }
        }
        // Business units follow the same null, empty and per-item rule as members.
        if (memberBusinessUnits != null && !memberBusinessUnits.isEmpty()) {
            for (IORGANIZATIONBusinessUnit memberBusinessUnit : memberBusinessUnits) {
                channel.addChannelbusinessunitsByRef(
                        new ObjectRef<IORGANIZATIONBusinessUnit>(memberBusinessUnit, true));
            }
        }
        // Posting comes last so every field above is set before the request. The method returns
        // the object it built, not a value read from the response.
        client.postForId(channel);
        return channel;
    }
}
