/*
 * Reads and writes a FlatBuffers reply table with an optional nested Err table in slot 0 and an
 * int ret in slot 1. The Err table must be complete before startChangeExaminesGroupStudentsRep is
 * called. Readers reach both fields through the root view returned by
 * getRootAsChangeExaminesGroupStudentsRep.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExaminesGroupStudentsRep extends Table {
  public static ChangeExaminesGroupStudentsRep getRootAsChangeExaminesGroupStudentsRep(ByteBuffer _bb) { return getRootAsChangeExaminesGroupStudentsRep(_bb, new ChangeExaminesGroupStudentsRep()); }
  public static ChangeExaminesGroupStudentsRep getRootAsChangeExaminesGroupStudentsRep(ByteBuffer _bb, ChangeExaminesGroupStudentsRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExaminesGroupStudentsRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  /**
   * A ret that was never stored, including one written as the default 0, reads back as 0, so 0
   * cannot tell a missing field from an explicit zero.
   */
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createChangeExaminesGroupStudentsRep(FlatBufferBuilder builder,
      int errOffset,
      int ret) {
    builder.startObject(2);
    ChangeExaminesGroupStudentsRep.addRet(builder, ret);
    ChangeExaminesGroupStudentsRep.addErr(builder, errOffset);
    return ChangeExaminesGroupStudentsRep.endChangeExaminesGroupStudentsRep(builder);
  }

  public static void startChangeExaminesGroupStudentsRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static int endChangeExaminesGroupStudentsRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Call this once, with the offset from endChangeExaminesGroupStudentsRep, after every nested
   * object is complete.
   */
  public static void finishChangeExaminesGroupStudentsRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
