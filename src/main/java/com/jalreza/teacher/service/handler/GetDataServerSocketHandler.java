/*
 * Handles the channel to the server that hands out the main socket address. On connect it sends a
 * FlatBuffers ServerInfoReq packed in a Packet with version, service and command IDs all 1. A
 * reply with command 1 is parsed as ServerInfoRep. If it carries data, its ip and port go to
 * SocketManager.initMainSocket to open the main connection, and otherwise the error is printed.
 * Exceptions report a data-server failure to SocketManager only when the channel is missing or not
 * connected.
 */
package com.jalreza.teacher.service.handler;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.flat.Err;
import com.jalreza.flat.dns.ServerInfoRep;
import com.jalreza.flat.dns.ServerInfoReq;
import com.jalreza.teacher.manager.SocketManager;

import java.nio.ByteBuffer;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;

/**
 * 数据服务器事件处理
 */
public class GetDataServerSocketHandler extends BaseServerHandler {

    @Override
    public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelConnected(ctx, e);

        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The request always asks with network type 1.
        int netType = 1;
        int end = ServerInfoReq.createServerInfoReq(builder, netType);
        ServerInfoReq.finishServerInfoReqBuffer(builder, end);
        DataBuffer bodyBuffer = new DataBuffer();
        // sizedByteArray copies just the finished FlatBuffer bytes, without the builder's unused
        // leading space, into the packet body.
        byte[] bytes = builder.sizedByteArray();
        bodyBuffer.writeByteArray(bytes);
        Packet p = new Packet();
        p.setVersion(1);
        p.setServiceId(1);
        p.setCommandId(1);
        p.setContentBuffer(bodyBuffer);
        ctx.getChannel().write(p);


    }

    @Override
    public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelDisconnected(ctx, e);
        // The channel is closed and then disconnected after the base handler has run its own
        // disconnect logic.
        ctx.getChannel().close();
        ctx.getChannel().disconnect();
    }

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        Packet p = (Packet) e.getMessage();
        // Replies with any other command ID are ignored.
        if (p.getCommandId() == 1) {
            DataBuffer bodyBuffer = p.getContentBuffer();
            ByteBuffer byteBuffer = ByteBuffer.wrap(bodyBuffer.readByteArray());
            ServerInfoRep serverInfoRep = ServerInfoRep.getRootAsServerInfoRep(byteBuffer);
            // A null data() marks a failed lookup. The error is logged, and initMainSocket is not
            // called, so no main connection starts from this reply.
            if (serverInfoRep.data() != null) {
                System.out.println("---------------" + serverInfoRep.data().ip() + ":" + serverInfoRep.data().port());
                SocketManager.instance().initMainSocket(serverInfoRep.data().ip(), serverInfoRep.data().port());
            } else {
                System.err.println("服务器连接失败");
                Err err = serverInfoRep.err();
                if (err != null) {
                    System.err.println("errCode-->" + err.errCode() + "  errMsg-->" + err.errMsg());
                }
            }
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
        super.exceptionCaught(ctx, e);
        // When the channel is already connected, the exception only reaches the base handler. A
        // failure is reported only when the connection itself is missing or never came up.
        if (e.getChannel() == null || !e.getChannel().isConnected()) {
            SocketManager.instance().onConnectDataServerFail();
        }
    }

    protected void channelUnconnected() {
        // Clears SocketManager's connecting flag.
        SocketManager.instance().setConnecting(false);
    }
}
