/*
 * Reads and writes a FlatBuffers reply table for a password change, with an optional nested Err
 * table in slot 0 and an int ret in slot 1. Build the Err table first, then call
 * createChangePasswordRep or the start, add and end methods, then finish the buffer. Readers use
 * getRootAsChangePasswordRep.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangePasswordRep extends Table {
  public static ChangePasswordRep getRootAsChangePasswordRep(ByteBuffer _bb) { return getRootAsChangePasswordRep(_bb, new ChangePasswordRep()); }
  public static ChangePasswordRep getRootAsChangePasswordRep(ByteBuffer _bb, ChangePasswordRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangePasswordRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false without writing when ret is absent from the buffer. That happens whenever the
   * reply was built with ret 0, since addRet drops that default.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createChangePasswordRep(FlatBufferBuilder builder,
      int errOffset,
      int ret) {
    builder.startObject(2);
    ChangePasswordRep.addRet(builder, ret);
    ChangePasswordRep.addErr(builder, errOffset);
    return ChangePasswordRep.endChangePasswordRep(builder);
  }

  public static void startChangePasswordRep(FlatBufferBuilder builder) { builder.startObject(2); }
  /**
   * Passing 0 as errOffset stores nothing, so err() later returns null.
   */
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static int endChangePasswordRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangePasswordRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
