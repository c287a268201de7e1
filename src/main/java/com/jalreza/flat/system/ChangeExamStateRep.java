/*
 * Reads and writes an exam-state-change reply table: a nested Err table in slot 0 and an int ret
 * in slot 1. Its layout and call order match the other reply tables: build Err, create or start,
 * add and end the table, then finishChangeExamStateRepBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExamStateRep extends Table {
  public static ChangeExamStateRep getRootAsChangeExamStateRep(ByteBuffer _bb) { return getRootAsChangeExamStateRep(_bb, new ChangeExamStateRep()); }
  /**
   * Adds the 4-byte root offset stored at the buffer's position to that position to find the
   * table. For example, a value of 16 at position 4 gives a table at 20.
   */
  public static ChangeExamStateRep getRootAsChangeExamStateRep(ByteBuffer _bb, ChangeExamStateRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExamStateRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * In-place writes need the slot to exist. A reply whose ret was the default 0 has no stored int,
   * so this returns false.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createChangeExamStateRep(FlatBufferBuilder builder,
      int errOffset,
      int ret) {
    // The vtable gets two entries here: slot 0 for Err and slot 1 for ret.
    builder.startObject(2);
    ChangeExamStateRep.addRet(builder, ret);
    ChangeExamStateRep.addErr(builder, errOffset);
    return ChangeExamStateRep.endChangeExamStateRep(builder);
  }

  public static void startChangeExamStateRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static int endChangeExamStateRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Marks the given table as the buffer's root. The offset must come from endChangeExamStateRep on
   * this same builder.
   */
  public static void finishChangeExamStateRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
