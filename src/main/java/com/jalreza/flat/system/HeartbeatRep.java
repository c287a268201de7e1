/*
 * Reads and writes a FlatBuffers heartbeat reply holding an optional nested Err table and an int
 * ret. The reply is built through createHeartbeatRep or the start, add and end methods, finished
 * as the buffer root, and read back with getRootAsHeartbeatRep.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class HeartbeatRep extends Table {
  public static HeartbeatRep getRootAsHeartbeatRep(ByteBuffer _bb) { return getRootAsHeartbeatRep(_bb, new HeartbeatRep()); }
  public static HeartbeatRep getRootAsHeartbeatRep(ByteBuffer _bb, HeartbeatRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public HeartbeatRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * Follows the stored offset with __indirect to reach the nested table, filling the caller's
   * object; returns null if err was never added.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites ret in place only when the field was written; a ret of 0 is skipped at build time,
   * so changing it then returns false.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createHeartbeatRep(FlatBufferBuilder builder,
      int errOffset,
      int ret) {
    builder.startObject(2);
    HeartbeatRep.addRet(builder, ret);
    HeartbeatRep.addErr(builder, errOffset);
    return HeartbeatRep.endHeartbeatRep(builder);
  }

  public static void startHeartbeatRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static int endHeartbeatRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishHeartbeatRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
