/*
 * FlatBuffers root table for a server info reply, holding an optional Err table and an optional
 * ServerInfoData table by offset. Readers call getRootAsServerInfoRep on the finished bytes, then
 * err() and data(), which return null for an absent child. Writers build both children first, pass
 * their offsets to createServerInfoRep and seal the buffer with finishServerInfoRepBuffer.
 */
package com.jalreza.flat.dns;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ServerInfoRep extends Table {
  public static ServerInfoRep getRootAsServerInfoRep(ByteBuffer _bb) { return getRootAsServerInfoRep(_bb, new ServerInfoRep()); }
  /**
   * Switches the caller's buffer to little-endian and follows the root offset at its position to
   * the table.
   */
  public static ServerInfoRep getRootAsServerInfoRep(ByteBuffer _bb, ServerInfoRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ServerInfoRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Allocates a new Err on each call; passing an existing one to the overload reuses it.
   */
  public com.jalreza.flat.Err err() { return err(new com.jalreza.flat.Err()); }
  /**
   * __indirect follows the stored relative offset to the child table, and the child reads from
   * this same buffer.
   */
  public com.jalreza.flat.Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public com.jalreza.flat.dns.ServerInfoData data() { return data(new com.jalreza.flat.dns.ServerInfoData()); }
  public com.jalreza.flat.dns.ServerInfoData data(com.jalreza.flat.dns.ServerInfoData obj) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }

  public static int createServerInfoRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset) {
    builder.startObject(2);
    ServerInfoRep.addData(builder, dataOffset);
    ServerInfoRep.addErr(builder, errOffset);
    return ServerInfoRep.endServerInfoRep(builder);
  }

  public static void startServerInfoRep(FlatBufferBuilder builder) { builder.startObject(2); }
  /**
   * An offset of 0 equals the default and is not stored, so err() then returns null.
   */
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  public static int endServerInfoRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset so getRootAsServerInfoRep can find this table.
   */
  public static void finishServerInfoRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
