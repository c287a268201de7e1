/*
 * FlatBuffers root table carrying two ip string and port int pairs, a maximum and a current
 * connection count, and a type string. Readers wrap a finished buffer with
 * getRootAsMsgInfoUpdateReq and read each field in place. Writers first create the three strings
 * on a builder, pass their offsets to createMsgInfoUpdateReq, then call
 * finishMsgInfoUpdateReqBuffer.
 */
package com.jalreza.flat.dns;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class MsgInfoUpdateReq extends Table {
  public static MsgInfoUpdateReq getRootAsMsgInfoUpdateReq(ByteBuffer _bb) { return getRootAsMsgInfoUpdateReq(_bb, new MsgInfoUpdateReq()); }
  /**
   * Changes the caller's buffer to little-endian and locates the table by adding the root offset
   * at the buffer position to that position.
   */
  public static MsgInfoUpdateReq getRootAsMsgInfoUpdateReq(ByteBuffer _bb, MsgInfoUpdateReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public MsgInfoUpdateReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Decodes a new String on each call; ip1AsByteBuffer gives the raw bytes without building one.
   */
  public String ip1() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ip1AsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Ports are stored as 32-bit ints and read back exactly as written, or as 0 when absent.
   */
  public int port1() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false if port1 was not stored, such as when it was 0 at build time.
   */
  public boolean mutatePort1(int port1) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, port1); return true; } else { return false; } }
  public String ip2() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ip2AsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public int port2() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutatePort2(int port2) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, port2); return true; } else { return false; } }
  public int maxConnectNum() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateMaxConnectNum(int maxConnectNum) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, maxConnectNum); return true; } else { return false; } }
  public int currConnectNum() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCurrConnectNum(int currConnectNum) { int o = __offset(14); if (o != 0) { bb.putInt(o + bb_pos, currConnectNum); return true; } else { return false; } }
  public String type() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }

  public static int createMsgInfoUpdateReq(FlatBufferBuilder builder,
      int ip1Offset,
      int port1,
      int ip2Offset,
      int port2,
      int maxConnectNum,
      int currConnectNum,
      int typeOffset) {
    // Seven slots are opened and fields are added in reverse slot order; each add names its slot,
    // so the order of adds does not change where a reader finds a value.
    builder.startObject(7);
    MsgInfoUpdateReq.addType(builder, typeOffset);
    MsgInfoUpdateReq.addCurrConnectNum(builder, currConnectNum);
    MsgInfoUpdateReq.addMaxConnectNum(builder, maxConnectNum);
    MsgInfoUpdateReq.addPort2(builder, port2);
    MsgInfoUpdateReq.addIp2(builder, ip2Offset);
    MsgInfoUpdateReq.addPort1(builder, port1);
    MsgInfoUpdateReq.addIp1(builder, ip1Offset);
    return MsgInfoUpdateReq.endMsgInfoUpdateReq(builder);
  }

  public static void startMsgInfoUpdateReq(FlatBufferBuilder builder) { builder.startObject(7); }
  /**
   * Slot indexes run from 0 to 6 and map to vtable offsets 4 to 16 in steps of 2, e.g. type's slot
   * 6 is read at offset 16.
   */
  public static void addIp1(FlatBufferBuilder builder, int ip1Offset) { builder.addOffset(0, ip1Offset, 0); }
  public static void addPort1(FlatBufferBuilder builder, int port1) { builder.addInt(1, port1, 0); }
  public static void addIp2(FlatBufferBuilder builder, int ip2Offset) { builder.addOffset(2, ip2Offset, 0); }
  public static void addPort2(FlatBufferBuilder builder, int port2) { builder.addInt(3, port2, 0); }
  /**
   * A count of 0 equals the default and is left out, so the matching mutate call later returns
   * false.
   */
  public static void addMaxConnectNum(FlatBufferBuilder builder, int maxConnectNum) { builder.addInt(4, maxConnectNum, 0); }
  public static void addCurrConnectNum(FlatBufferBuilder builder, int currConnectNum) { builder.addInt(5, currConnectNum, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(6, typeOffset, 0); }
  public static int endMsgInfoUpdateReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Must be called with the offset from endMsgInfoUpdateReq before the builder's bytes are read as
   * a root.
   */
  public static void finishMsgInfoUpdateReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
