package io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channeltype;

/**
 * Stand-in for the client library's CHATChannelType values (see README).
 */
public enum CHATChannelType {
	MYDAY
}
