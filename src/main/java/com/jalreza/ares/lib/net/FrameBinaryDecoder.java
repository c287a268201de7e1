/*
 * Splits a Netty byte stream into Packet objects. Each frame is a 12-byte header followed by the
 * body: a 4-byte total length that counts the header, then four 2-byte chars. FrameDecoder keeps
 * calling decode while it returns a packet and keeps any leftover bytes for the next call.
 */
package com.jalreza.ares.lib.net;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.CorruptedFrameException;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

/**
 * 二进制读取分包粘包协议解释器
 */
public class FrameBinaryDecoder extends FrameDecoder {

	@Override
	protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) throws Exception {
		Packet packet = null;
		if (buffer.readableBytes() >= 4 + 8) {// 如果缓存中的可读字节长度大于包头的长度才读取数据
			buffer.markReaderIndex();// 标记包的开始位置
			int length = buffer.readInt();// 读包头中的消息长度值
			char serviceId = buffer.readChar();
			char commandId = buffer.readChar();
			char version = buffer.readChar();
			char reserved = buffer.readChar();

			if (length < 12) {
				throw new CorruptedFrameException("invalid frame length: " + length);
			}
			// The body size excludes the header, e.g. a length of 20 leaves 8 body bytes.
			int contentLength = length - 12;

			if (buffer.readableBytes() < contentLength) {
				// Rewinds to the mark so the header is read again once the rest of the body
				// arrives, and the null return tells FrameDecoder to wait for more bytes.
				buffer.resetReaderIndex();
			} else {
				ChannelBuffer cBuffer = ChannelBuffers.buffer(contentLength);
				buffer.readBytes(cBuffer, contentLength);
			
				packet = new Packet();
				// The packet's length holds the body size, not the total frame length the header
				// carried.
				packet.setLength(contentLength);
				packet.setServiceId(serviceId);
				packet.setCommandId(commandId);
				packet.setVersion(version);
				packet.setReserved(reserved);
				DataBuffer dataBuffer = new DataBuffer(cBuffer);
				packet.setContentBuffer(dataBuffer);
			}
		}
		return packet;
	}
}
