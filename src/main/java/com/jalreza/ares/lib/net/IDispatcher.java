package com.jalreza.ares.lib.net;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;

/**
 * The Interface Dispatcher.
 */
public interface IDispatcher {

	/**
	 * Dispatch.
	 */
	public void dispatch(ChannelHandlerContext ctx, MessageEvent e);
}
