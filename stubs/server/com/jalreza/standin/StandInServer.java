// Stand-in server for the app's backend (tests and local runs only): the socket server.
package com.jalreza.standin;

import com.jalreza.ares.lib.net.DataBuffer;
import com.jalreza.ares.lib.net.FrameBinaryDecoder;
import com.jalreza.ares.lib.net.FrameBinaryEncoder;
import com.jalreza.ares.lib.net.Packet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;

/**
 * A Netty 3 server on 127.0.0.1 speaking the app's frames (FrameBinaryDecoder/Encoder, Packet,
 * FlatBuffers bodies). One port serves the address lookup (command 1) and the data connection.
 * Each request goes to the {@link Command} method for its commandId; the reply carries the
 * request's serviceId and commandId. Requests are answered one at a time against {@link #data}.
 * System properties: {@code standin.data} (data file), {@code standin.port} (default 0: any free).
 */
public class StandInServer {
    private final String dataFile;
    private final int wantedPort;
    private final Map<Integer, Object> handlers = new HashMap<>();
    private final Map<Integer, Method> methods = new HashMap<>();
    private final ChannelGroup channels = new DefaultChannelGroup("stand-in");
    /** held while a request changes or reads {@link #data} */
    final Object lock = new Object();
    /** the user who logged in on each connection (command 110) */
    final Map<Channel, Long> logins = new HashMap<>();
    private ServerBootstrap bootstrap;
    private Channel serverChannel;
    StandInData data;
    StandInHttp http;
    volatile int heartbeatRet = 1;

    public StandInServer() {
        this(System.getProperty("standin.data", "stubs/server/data.json"), Integer.getInteger("standin.port", 0));
    }

    public StandInServer(String dataFile, int port) {
        this.dataFile = dataFile;
        this.wantedPort = port;
    }

    /** Loads the data file and listens; returns the port. */
    public synchronized int start() throws Exception {
        data = StandInData.load(dataFile);
        http = new StandInHttp(Paths.get(dataFile).toAbsolutePath().getParent().resolve("files"));
        http.start();
        register(new SystemCommands(this));
        register(new MarkingCommands(this));
        register(new HomeCommands(this));
        register(new MediaCommands(this));
        register(new PeerCommands(this));
        register(new ChartCommands(this));
        register(new StudentCommands(this));
        register(new AppealCommands(this));
        register(new GroupCommands(this));
        register(new AccountCommands(this));
        register(new StudentPeerCommands(this));
        bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
        bootstrap.setOption("child.tcpNoDelay", true);
        bootstrap.setPipelineFactory(() -> Channels.pipeline(new FrameBinaryDecoder(), new FrameBinaryEncoder(), new Connection()));
        serverChannel = bootstrap.bind(new InetSocketAddress("127.0.0.1", wantedPort));
        channels.add(serverChannel);
        return getPort();
    }

    /** Closes every connection (the app sees a disconnect) and the listening socket. */
    public synchronized void stop() {
        if (bootstrap != null) {
            channels.close().awaitUninterruptibly();
            bootstrap.releaseExternalResources();
            bootstrap = null;
            http.stop();
        }
    }

    public int getPort() {
        return ((InetSocketAddress) serverChannel.getLocalAddress()).getPort();
    }

    /** The app's HTTP base on this server's HTTP port ("http://127.0.0.1:port/appServer/"). */
    public String httpBase() {
        return http.base();
    }

    /** A URL of the data file ("/files/x.png") as the app gets it: absolute on the HTTP port. */
    public String url(String relative) {
        return http.url(relative);
    }

    /** The data as earlier requests left it. */
    public StandInData data() {
        return data;
    }

    /** Test switch: the ret every heartbeat answer carries (1 = alive). */
    public void setHeartbeatRet(int ret) {
        heartbeatRet = ret;
    }

    private void register(Object handler) {
        for (Method m : handler.getClass().getMethods()) {
            Command c = m.getAnnotation(Command.class);
            if (c != null) {
                handlers.put(c.value(), handler);
                methods.put(c.value(), m);
            }
        }
    }

    Packet answer(Packet request, Channel channel) throws Exception {
        Method m = methods.get(request.getCommandId());
        if (m == null) {
            System.out.println("stand-in: no handler for command " + request.getCommandId());
            return null;
        }
        Call call = new Call(request, channel);
        int root;
        synchronized (lock) {
            try {
                root = (Integer) m.invoke(handlers.get(request.getCommandId()), call);
            } catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
        }
        call.out.finish(root);
        DataBuffer body = new DataBuffer();
        body.writeByteArray(call.out.sizedByteArray());
        Packet reply = new Packet();
        reply.setVersion(1);
        reply.setServiceId(request.getServiceId());
        reply.setCommandId(request.getCommandId());
        reply.setContentBuffer(body);
        return reply;
    }

    private class Connection extends SimpleChannelUpstreamHandler {
        @Override
        public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) {
            channels.add(e.getChannel());
        }

        @Override
        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
            Packet reply = answer((Packet) e.getMessage(), e.getChannel());
            if (reply != null) {
                e.getChannel().write(reply);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
            System.out.println("stand-in: " + e.getCause());
            e.getChannel().close();
        }
    }

    /**
     * Runs until killed, from the project root: {@code mvn -q test-compile
     * org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.classpathScope=test
     * -Dexec.mainClass=com.jalreza.standin.StandInServer [-Dstandin.port=9000]}.
     * The app then needs -Djalreza.dns.host=127.0.0.1 -Djalreza.dns.port=PORT and the printed
     * -Djalreza.http.base.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        int port = server.start();
        System.out.println("stand-in server on 127.0.0.1:" + port + " (data " + server.dataFile
                + "); point the app at it with -Djalreza.dns.host=127.0.0.1 -Djalreza.dns.port=" + port
                + " -Djalreza.http.base=" + server.httpBase());
    }
}
