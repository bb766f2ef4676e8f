package io.quavomex.adapter.facade.domain.module_1_1.chat.chat_channelstyle;

/**
 * Stand-in for the client library's CHATChannelStyle values (see README).
 */
public enum CHATChannelStyle {
	TIMELINE
}
