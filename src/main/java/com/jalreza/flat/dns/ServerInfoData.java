/*
 * FlatBuffers table pairing an ip string with an int port, used as the nested data of
 * ServerInfoRep. The ip string must be created on the builder before startServerInfoData or
 * createServerInfoData is called, since a string cannot be built while an object is open.
 */
package com.jalreza.flat.dns;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ServerInfoData extends Table {
  public static ServerInfoData getRootAsServerInfoData(ByteBuffer _bb) { return getRootAsServerInfoData(_bb, new ServerInfoData()); }
  /**
   * Sets little-endian order on the given buffer and follows the root offset at its position.
   */
  public static ServerInfoData getRootAsServerInfoData(ByteBuffer _bb, ServerInfoData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ServerInfoData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String ip() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ipAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Returns 0 both for an absent port and for a stored 0.
   */
  public int port() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutatePort(int port) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, port); return true; } else { return false; } }

  public static int createServerInfoData(FlatBufferBuilder builder,
      int ipOffset,
      int port) {
    builder.startObject(2);
    // Adds run in reverse slot order; the slots, 0 for ip and 1 for port, fix where readers look.
    ServerInfoData.addPort(builder, port);
    ServerInfoData.addIp(builder, ipOffset);
    return ServerInfoData.endServerInfoData(builder);
  }

  public static void startServerInfoData(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addIp(FlatBufferBuilder builder, int ipOffset) { builder.addOffset(0, ipOffset, 0); }
  /**
   * A port of 0 matches the default and is left out of the table, which makes mutatePort return
   * false later.
   */
  public static void addPort(FlatBufferBuilder builder, int port) { builder.addInt(1, port, 0); }
  public static int endServerInfoData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
