package com.jalreza.teacher.service.socket;

import com.jalreza.ares.lib.net.FrameBinaryDecoder;
import com.jalreza.ares.lib.net.FrameBinaryEncoder;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.teacher.service.handler.BaseServerHandler;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

/**
 * 主链接线程: one Netty client connection to ip:port, with the pipeline FrameBinaryDecoder,
 * FrameBinaryEncoder, then the handler. The thread lives as long as the connection and releases
 * the Netty threads when it ends, so close() may be called from any thread, also an I/O thread.
 */
public class SocketThread extends Thread {
    private final String ip;
    private final int port;
    private final BaseServerHandler handler;
    private volatile Channel channel;
    private volatile boolean isConnect = false;
    private volatile boolean closed = false;
    private final CountDownLatch closedLatch = new CountDownLatch(1);

    public SocketThread(String ip, int port, BaseServerHandler handler) {
        this.ip = ip;
        this.port = port;
        this.handler = handler;
    }

    @Override
    public void run() {
        ClientBootstrap bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool(), 1, 1));
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
            @Override
            public ChannelPipeline getPipeline() {
                return Channels.pipeline(new FrameBinaryDecoder(), new FrameBinaryEncoder(), new StateHandler(), handler);
            }
        });
        bootstrap.setOption("tcpNoDelay", true);
        bootstrap.setOption("keepAlive", true);
        bootstrap.setOption("connectTimeoutMillis", 10000);
        try {
            ChannelFuture future = bootstrap.connect(new InetSocketAddress(ip, port));
            future.awaitUninterruptibly();
            // close() may have come while connecting
            if (closed) {
                future.getChannel().close();
            }
            // until the handlers have seen channelClosed: events still under way need the Netty threads
            while (closedLatch.getCount() > 0) {
                try {
                    closedLatch.await();
                } catch (InterruptedException ignored) {
                }
            }
        } finally {
            isConnect = false;
            bootstrap.releaseExternalResources();
        }
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Writes the packet and waits for the write; false when not connected or the write failed.
     */
    public boolean sendPacket(Packet packet) {
        Channel ch = channel;
        if (ch == null || !ch.isConnected()) {
            return false;
        }
        return ch.write(packet).awaitUninterruptibly().isSuccess();
    }

    public void close() {
        closed = true;
        isConnect = false;
        Channel ch = channel;
        if (ch != null) {
            ch.close();
        }
    }

    /**
     * Keeps channel and isConnect current; it runs before the handler sees each event.
     */
    private class StateHandler extends SimpleChannelUpstreamHandler {
        @Override
        public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
            channel = e.getChannel();
            super.channelOpen(ctx, e);
        }

        @Override
        public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
            isConnect = !closed;
            super.channelConnected(ctx, e);
        }

        @Override
        public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
            isConnect = false;
            super.channelClosed(ctx, e);
            closedLatch.countDown();
        }
    }
}
