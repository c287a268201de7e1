// Stand-in server for the app's backend (tests and local runs only): one request and its reply.
package com.jalreza.standin;

import com.google.flatbuffers.FlatBufferBuilder;
import com.jalreza.ares.lib.net.Packet;
import com.jalreza.util.ToFlat;

import java.nio.ByteBuffer;

import org.jboss.netty.channel.Channel;

/**
 * A request as a handler sees it: the FlatBuffers body, the connection, and the builder the reply
 * is written to. Values follow the app's rules: text for ids and numbers, "" for none.
 */
public class Call {
    public final Packet packet;
    public final Channel channel;
    public final ByteBuffer body;
    public final FlatBufferBuilder out = new FlatBufferBuilder();

    Call(Packet packet, Channel channel) {
        this.packet = packet;
        this.channel = channel;
        this.body = ByteBuffer.wrap(packet.getContentBuffer() == null ? new byte[0] : packet.getContentBuffer().readByteArray());
    }

    /** A string field: null as "", numbers as decimal text. */
    public int str(Object value) {
        return out.createString(value == null ? "" : String.valueOf(value));
    }

    /** An {@code Err} table with one of MConstants' codes and its message. */
    public int err(int code, String msg) {
        return ToFlat.createErr(out, code, msg);
    }

    /** "" and null read as "not given". */
    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
