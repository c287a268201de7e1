/*
 * Plain holder for one frame: the header values as ints and the body in a DataBuffer; it does no
 * encoding or decoding itself.
 */
package com.jalreza.ares.lib.net;

/**
 * 数据包: one frame, its 16-bit header ids and its body.
 */
public class Packet {

	/** body length (the frame length minus the 12 header bytes) */
	private int length;
	private int serviceId;
	private int commandId;
	private int version;
	private int reserved;
	private DataBuffer contentBuffer;

	public int getLength() {
		return length;
	}

	/**
	 * Pass the body size only: a 20-byte body gives length 20, and the whole frame is 32 bytes
	 * once the 12 header bytes are added.
	 */
	public void setLength(int length) {
		this.length = length;
	}

	public int getServiceId() {
		return serviceId;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}

	public int getCommandId() {
		return commandId;
	}

	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getReserved() {
		return reserved;
	}

	public void setReserved(int reserved) {
		this.reserved = reserved;
	}

	public DataBuffer getContentBuffer() {
		return contentBuffer;
	}

	/**
	 * The DataBuffer is kept by reference, so any code that reads it through this packet consumes
	 * the same bytes.
	 */
	public void setContentBuffer(DataBuffer contentBuffer) {
		this.contentBuffer = contentBuffer;
	}
}
