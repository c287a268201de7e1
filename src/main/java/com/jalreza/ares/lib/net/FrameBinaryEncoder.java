/*
 * Turns each outgoing Packet into one frame of a 12-byte header plus its body bytes, the layout
 * FrameBinaryDecoder reads. The header holds the total length, then service id, command id,
 * version and reserved as 2-byte chars. A packet with no content buffer is sent as a header only.
 */
package com.jalreza.ares.lib.net;

import java.nio.ByteBuffer;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelDownstreamHandler;

/**
 * 二进制写入分包粘包协议编码器
 */
public class FrameBinaryEncoder extends SimpleChannelDownstreamHandler  {

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		Packet request = (Packet) e.getMessage();
		DataBuffer contentBuffer = request.getContentBuffer();
		ChannelBuffer dataBuffer = null;
		if(contentBuffer != null) {
			dataBuffer = contentBuffer.getOrignalBuffer();
		}
		ByteBuffer headBuffer = ByteBuffer.allocate(4 + 8);
		ChannelBuffer totalBuffer;
		if(dataBuffer != null) {
			// The total length counts the header, e.g. 5 readable body bytes give 17.
			int length = 4 + 8 + dataBuffer.readableBytes();
			headBuffer.putInt(length);
			headBuffer.putChar(Character.toChars(request.getServiceId())[0]);
			headBuffer.putChar(Character.toChars(request.getCommandId())[0]);
			headBuffer.putChar(Character.toChars(request.getVersion())[0]);
			headBuffer.putChar(Character.toChars(request.getReserved())[0]);
			// flip makes the 12 written bytes readable from position 0 before they are copied out.
			headBuffer.flip();

			totalBuffer = ChannelBuffers.dynamicBuffer();
			totalBuffer.writeBytes(headBuffer);

			if (length > (4 + 8)) {
				int dataLength = dataBuffer.readableBytes();
				byte[] data = new byte[dataLength];
				// This advances the content buffer's reader index, so the write consumes its
				// bytes.
				dataBuffer.readBytes(data);
				totalBuffer.writeBytes(data);
			}
		}
		else {
			// header only, no content
			int length = 4 + 8;
			// With no body the length field is exactly 12, which the decoder turns into a
			// zero-length body.
			headBuffer.putInt(length);
			headBuffer.putChar(Character.toChars(request.getServiceId())[0]);
			headBuffer.putChar(Character.toChars(request.getCommandId())[0]);
			headBuffer.putChar(Character.toChars(request.getVersion())[0]);
			headBuffer.putChar(Character.toChars(request.getReserved())[0]);
			headBuffer.flip();

			totalBuffer = ChannelBuffers.copiedBuffer(headBuffer);
		}
		// Passes the frame downstream with the caller's future, so that future reports the outcome
		// of this write.
		Channels.write(ctx, e.getFuture(), totalBuffer);		 
	}	

}
