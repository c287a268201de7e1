package com.jalreza.teacher.service.handler;

import com.jalreza.teacher.utils.Logger;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;

/**
 * Last handler of a socket's pipeline (after FrameBinaryDecoder and FrameBinaryEncoder): it
 * receives decoded Packets. One instance serves one connection attempt.
 */
public class BaseServerHandler extends SimpleChannelUpstreamHandler {
    protected Logger logger = Logger.getLogger(getClass());
    private boolean connected = false;

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        connected = true;
        logger.d("channelConnected " + e.getChannel().getRemoteAddress());
        super.channelConnected(ctx, e);
    }

    /**
     * A channel that closes without ever having connected is a failed attempt: channelUnconnected
     * runs.
     */
    @Override
    public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        if (!connected) {
            channelUnconnected();
        }
        super.channelClosed(ctx, e);
    }

    /**
     * Logs the cause; the subclasses decide what a failure means.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        logger.e("exceptionCaught " + e.getCause());
    }

    /**
     * Called when a connection attempt ends without connecting.
     */
    protected void channelUnconnected() {
    }
}
