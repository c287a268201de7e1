/*
 * Reads and writes a FlatBuffers heartbeat request carrying an optional address string and an int
 * device type. The sender builds the address string, adds both fields, finishes the buffer, and
 * the receiver reads it through getRootAsHeartbeatReq.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class HeartbeatReq extends Table {
  public static HeartbeatReq getRootAsHeartbeatReq(ByteBuffer _bb) { return getRootAsHeartbeatReq(_bb, new HeartbeatReq()); }
  public static HeartbeatReq getRootAsHeartbeatReq(ByteBuffer _bb, HeartbeatReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public HeartbeatReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String addr() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer addrAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Returns 0 both for an absent field and for a stored 0, so a caller cannot tell the two apart.
   */
  public int deviceType() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateDeviceType(int device_type) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, device_type); return true; } else { return false; } }

  public static int createHeartbeatReq(FlatBufferBuilder builder,
      int addrOffset,
      int device_type) {
    builder.startObject(2);
    HeartbeatReq.addDeviceType(builder, device_type);
    HeartbeatReq.addAddr(builder, addrOffset);
    return HeartbeatReq.endHeartbeatReq(builder);
  }

  public static void startHeartbeatReq(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addAddr(FlatBufferBuilder builder, int addrOffset) { builder.addOffset(0, addrOffset, 0); }
  /**
   * A deviceType of 0 equals the default and is not written, so mutateDeviceType on that buffer
   * later returns false.
   */
  public static void addDeviceType(FlatBufferBuilder builder, int deviceType) { builder.addInt(1, deviceType, 0); }
  public static int endHeartbeatReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishHeartbeatReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
