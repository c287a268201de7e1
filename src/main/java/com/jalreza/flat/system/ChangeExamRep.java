/*
 * Reads and writes an exam-change reply table: a nested Err table in slot 0 and an int ret in slot
 * 1. Build the Err table first, then call createChangeExamRep or the start, add and end methods,
 * then finishChangeExamRepBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExamRep extends Table {
  public static ChangeExamRep getRootAsChangeExamRep(ByteBuffer _bb) { return getRootAsChangeExamRep(_bb, new ChangeExamRep()); }
  public static ChangeExamRep getRootAsChangeExamRep(ByteBuffer _bb, ChangeExamRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExamRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * Each call to the no-argument err() creates a new Err. Passing one in reuses it, and the method
   * returns null when the slot is absent.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false and changes nothing when ret was never stored. That happens when the reply was
   * built with ret 0, because addInt skips the default.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createChangeExamRep(FlatBufferBuilder builder,
      int errOffset,
      int ret) {
    builder.startObject(2);
    ChangeExamRep.addRet(builder, ret);
    ChangeExamRep.addErr(builder, errOffset);
    return ChangeExamRep.endChangeExamRep(builder);
  }

  public static void startChangeExamRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  /**
   * The third argument is the default. A ret of 0 is therefore left out of the buffer, and ret()
   * still reads 0.
   */
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static int endChangeExamRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangeExamRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
