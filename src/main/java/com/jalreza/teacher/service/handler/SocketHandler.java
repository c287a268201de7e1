/*
 * Handles events on a socket channel by forwarding them to the SocketManager singleton. A connect
 * calls onSocketConnnected, and each received Packet goes to packetDispatch. A disconnect and any
 * exception both call onConnectDataServerFail. Each callback first runs the BaseServerHandler
 * behaviour through super, except messageReceived.
 */
package com.jalreza.teacher.service.handler;

import android.util.Log;

import com.jalreza.ares.lib.net.Packet;
import com.jalreza.teacher.manager.SocketManager;
import com.jalreza.teacher.utils.TimeUtil;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;

/**
 * 数据服务Handler
 */
public class SocketHandler extends BaseServerHandler {

    private static final String TAG = "SocketHandler";

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelConnected(ctx, e);
        SocketManager.instance().onSocketConnnected();
        Log.e(TAG, "channelConnected,连接成功"+ TimeUtil.getDateTimeFromMillisecond(TimeUtil.getCurrentTimeMillis()));
    }

    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelDisconnected(ctx, e);
        ctx.getChannel().close();
        ctx.getChannel().disconnect();
        // The channel is closed and disconnected before the failure is reported, so
        // SocketManager's handling sees a channel that has already been shut.
        SocketManager.instance().onConnectDataServerFail();
        Log.e(TAG, "channelDisconnected: 断开连接");
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        Log.e(TAG, "messageReceived："+"返回成功"+ TimeUtil.getDateTimeFromMillisecond(TimeUtil.getCurrentTimeMillis()));
        // The message is cast straight to Packet, so the pipeline must decode frames into Packet
        // objects before this handler.
        SocketManager.instance().packetDispatch((Packet) e.getMessage());
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        super.exceptionCaught(ctx, e);
        Log.e(TAG, "exceptionCaught："+"连接失败");
        // Unlike GetDataServerSocketHandler, this reports a failure on every exception, whether or
        // not the channel is still connected.
        SocketManager.instance().onConnectDataServerFail();
    }
}
