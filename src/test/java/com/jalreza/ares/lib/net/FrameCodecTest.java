/*
 * Runs FrameBinaryEncoder and FrameBinaryDecoder against each other over a loopback TCP
 * connection. Each test starts a server whose pipeline decodes frames into Packets and records
 * them, or any exception, in queues that the test thread polls with timeouts. The client pipeline
 * is set per test: with the encoder, so Packets are framed for it, or empty, so raw bytes can be
 * written. Together the tests pin the 12-byte header, the body length, splitting back-to-back
 * frames, waiting for a partial frame and rejecting a length smaller than the header.
 */
package com.jalreza.ares.lib.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.flat.system.LoginReq;
import com.jalreza.flat.system.StudentSheetUploadInfoReq;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.ToFlat;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.jboss.netty.handler.codec.frame.CorruptedFrameException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * FrameBinaryEncoder / FrameBinaryDecoder over a real Netty 3 loopback server and client.
 */
public class FrameCodecTest {

    /**
     * Netty's I/O threads add to these queues while the test thread polls them, so they must be
     * thread-safe blocking queues.
     */
    private final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<Throwable> errors = new LinkedBlockingQueue<>();
    private ServerBootstrap server;
    private ClientBootstrap client;
    private Channel serverChannel;
    private InetSocketAddress address;

    @Before
    public void startServer() {
        server = new ServerBootstrap(new NioServerSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
        server.setPipelineFactory(new ChannelPipelineFactory() {
            public ChannelPipeline getPipeline() {
                return Channels.pipeline(new FrameBinaryDecoder(), new SimpleChannelUpstreamHandler() {
                    @Override
                    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
                        // The decoder ahead of this handler passes on only whole frames, so each
                        // message is one complete Packet.
                        received.add((Packet) e.getMessage());
                    }

                    @Override
                    public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
                        errors.add(e.getCause());
                        // Closing the channel after a decode error ends the connection, so no
                        // further frames are read from it.
                        e.getChannel().close();
                    }
                });
            }
        });
        // Port 0 lets the system pick a free port, and the real address is read back for the
        // client.
        serverChannel = server.bind(new InetSocketAddress("127.0.0.1", 0));
        address = (InetSocketAddress) serverChannel.getLocalAddress();
        client = new ClientBootstrap(new NioClientSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
        client.setOption("tcpNoDelay", true);
    }

    @After
    public void stop() {
        client.releaseExternalResources();
        serverChannel.close().awaitUninterruptibly();
        server.releaseExternalResources();
    }

    /** A client whose pipeline holds the given downstream handlers (none sends raw buffers). */
    private Channel connect(final ChannelHandler... handlers) {
        client.setPipelineFactory(new ChannelPipelineFactory() {
            public ChannelPipeline getPipeline() {
                ChannelPipeline pipeline = Channels.pipeline(handlers);
                pipeline.addLast("quiet", new SimpleChannelUpstreamHandler());
                return pipeline;
            }
        });
        return client.connect(address).awaitUninterruptibly().getChannel();
    }

    private static Packet packet(int commandId, int serviceId, byte[] body) {
        Packet p = new Packet();
        p.setVersion(1);
        p.setCommandId(commandId);
        p.setServiceId(serviceId);
        // A null body leaves the packet with no content buffer, which the encoder sends as a
        // header-only frame with body length 0.
        if (body != null) {
            DataBuffer buffer = new DataBuffer();
            buffer.writeByteArray(body);
            p.setContentBuffer(buffer);
        }
        return p;
    }

    private static byte[] loginReq(String userName) {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        LoginReq.finishLoginReqBuffer(builder, ToFlat.createLoginReq(builder, userName, "secret", 1, ""));
        // sizedByteArray copies only the finished bytes of the builder, not its spare capacity, so
        // body.length is the FlatBuffer's real size.
        return builder.sizedByteArray();
    }

    @Test
    public void packetsFromTheEncoderArriveWholeWithIdsAndBody() throws Exception {
        // 0xFF and 0 in the sheet check that bytes with the sign bit set, and zero bytes, pass
        // through the FlatBuffer and the frame unchanged.
        byte[] sheet = { 1, 2, (byte) 0xFF, 0, 9 };
        FlatBufferBuilder builder = new FlatBufferBuilder();
        StudentSheetUploadInfoReq.finishStudentSheetUploadInfoReqBuffer(builder,
                ToFlat.createStudentSheetUploadInfoReq(builder, 2, 7L, 42L, 1001L, "3", sheet));
        byte[] body = builder.sizedByteArray();

        Channel channel = connect(new FrameBinaryEncoder());
        // a body, then a header-only packet right behind it: the decoder must split them
        channel.write(packet(146, 147, body));
        // Writes on one channel go out in order, so waiting for the second write's future also
        // covers the first.
        channel.write(packet(112, 113, null)).awaitUninterruptibly();

        Packet first = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no packet arrived", first);
        assertEquals(146, first.getCommandId());
        assertEquals(147, first.getServiceId());
        assertEquals(1, first.getVersion());
        assertEquals(0, first.getReserved());
        // getLength counts only the body, not the 12 header bytes.
        assertEquals(body.length, first.getLength());
        byte[] got = first.getContentBuffer().readByteArray();
        assertArrayEquals(body, got);
        StudentSheetUploadInfoReq req = StudentSheetUploadInfoReq.getRootAsStudentSheetUploadInfoReq(ByteBuffer.wrap(got));
        assertEquals("2", req.type());
        assertEquals("7", req.scId());
        assertEquals("42", req.examId());
        assertEquals("1001", req.studentId());
        assertEquals("3", req.token());
        assertArrayEquals(sheet, JavaToFlats.bytebufferToByte(req.dataAsByteBuffer()));

        Packet second = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("header-only packet lost", second);
        assertEquals(112, second.getCommandId());
        assertEquals(113, second.getServiceId());
        assertEquals(0, second.getLength());
        // A header-only packet still gets a content buffer, empty rather than null.
        assertEquals(0, second.getContentBuffer().readByteArray().length);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void frameInTwoPiecesIsDecodedOnceItIsComplete() throws Exception {
        byte[] body = loginReq("teacher1");
        // EncoderEmbedder runs the encoder without a socket and gives the exact bytes of one frame
        // to split by hand.
        EncoderEmbedder<ChannelBuffer> encoder = new EncoderEmbedder<>(new FrameBinaryEncoder());
        encoder.offer(packet(110, 111, body));
        ChannelBuffer frameBuffer = encoder.poll();
        byte[] frame = new byte[frameBuffer.readableBytes()];
        frameBuffer.readBytes(frame);
        // The frame is the 12-byte header followed by the body.
        assertEquals(12 + body.length, frame.length);

        Channel channel = connect();
        // the whole header and part of the body: nothing may come out yet
        int cut = 12 + body.length / 2;
        channel.write(ChannelBuffers.wrappedBuffer(Arrays.copyOfRange(frame, 0, cut))).awaitUninterruptibly();
        // 300 ms of silence counts as "nothing decoded yet"; a packet here means the decoder did
        // not wait for the rest of the body.
        assertNull("decoded before the body was complete", received.poll(300, TimeUnit.MILLISECONDS));
        channel.write(ChannelBuffers.wrappedBuffer(Arrays.copyOfRange(frame, cut, frame.length))).awaitUninterruptibly();

        Packet p = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("frame never decoded", p);
        assertEquals(110, p.getCommandId());
        assertEquals(111, p.getServiceId());
        LoginReq req = LoginReq.getRootAsLoginReq(ByteBuffer.wrap(p.getContentBuffer().readByteArray()));
        assertEquals("teacher1", req.userName());
        assertEquals("secret", req.password());
        assertEquals(1, req.deviceType());
        // The second write must produce exactly one packet, with no leftover or repeated frame.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void frameLengthBelowTheHeaderIsRejected() throws Exception {
        ByteBuffer header = ByteBuffer.allocate(12);
        // A 4-byte length of 11, one less than the header's own 12 bytes, then four 16-bit fields
        // holding 111, 110, 1 and 0. putInt and putChar write big-endian, which is ByteBuffer's
        // default order.
        header.putInt(11).putChar((char) 111).putChar((char) 110).putChar((char) 1).putChar((char) 0);
        Channel channel = connect();
        channel.write(ChannelBuffers.wrappedBuffer(header.array())).awaitUninterruptibly();

        Throwable error = errors.poll(5, TimeUnit.SECONDS);
        assertTrue("expected CorruptedFrameException, got " + error, error instanceof CorruptedFrameException);
        // The bad header must yield no packet as well as the error.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }
}
