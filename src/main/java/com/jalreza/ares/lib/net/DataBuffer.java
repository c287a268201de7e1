package com.jalreza.ares.lib.net;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * 包体数据缓冲区: the body of a Packet over a Netty ChannelBuffer. Bytes are written and read raw,
 * with no length prefix, so a FlatBuffers body is sent and read back exactly as built.
 */
public class DataBuffer {

	private ChannelBuffer buffer;

	public DataBuffer() {
		buffer = ChannelBuffers.dynamicBuffer();
	}

	public DataBuffer(int length) {
		buffer = ChannelBuffers.dynamicBuffer(length);
	}

	public DataBuffer(ChannelBuffer buffer) {
		this.buffer = buffer;
	}

	/**
	 * The live buffer: reading from it consumes this DataBuffer's bytes.
	 */
	public ChannelBuffer getOrignalBuffer() {
		return buffer;
	}

	public void writeByteArray(byte[] bytes) {
		buffer.writeBytes(bytes);
	}

	/**
	 * Reads every readable byte.
	 */
	public byte[] readByteArray() {
		byte[] bytes = new byte[buffer.readableBytes()];
		buffer.readBytes(bytes);
		return bytes;
	}
}
