/*
 * FlatBuffers root table carrying a single int net type for a server info request. Writers call
 * createServerInfoReq and then finishServerInfoReqBuffer. Readers call getRootAsServerInfoReq on
 * those bytes and read netType, which is 0 when absent.
 */
package com.jalreza.flat.dns;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ServerInfoReq extends Table {
  public static ServerInfoReq getRootAsServerInfoReq(ByteBuffer _bb) { return getRootAsServerInfoReq(_bb, new ServerInfoReq()); }
  /**
   * Switches the caller's buffer to little-endian and reads the root offset at its position to
   * locate the table.
   */
  public static ServerInfoReq getRootAsServerInfoReq(ByteBuffer _bb, ServerInfoReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ServerInfoReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public int netType() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateNetType(int netType) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, netType); return true; } else { return false; } }

  public static int createServerInfoReq(FlatBufferBuilder builder,
      int netType) {
    builder.startObject(1);
    ServerInfoReq.addNetType(builder, netType);
    return ServerInfoReq.endServerInfoReq(builder);
  }

  public static void startServerInfoReq(FlatBufferBuilder builder) { builder.startObject(1); }
  /**
   * A netType of 0 is not stored because it equals the default, so mutateNetType later returns
   * false.
   */
  public static void addNetType(FlatBufferBuilder builder, int netType) { builder.addInt(0, netType, 0); }
  public static int endServerInfoReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset so the buffer starts with a pointer to this table.
   */
  public static void finishServerInfoReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
