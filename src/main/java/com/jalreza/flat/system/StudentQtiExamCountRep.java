/*
 * Reads and builds a one-field FlatBuffers table holding an int count.
 * getRootAsStudentQtiExamCountRep wraps a finished little-endian buffer, and count() reads the
 * field in place, giving 0 when it is absent. To write one, use createStudentQtiExamCountRep, or
 * call start, addCount and end in that order, then finishStudentQtiExamCountRepBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentQtiExamCountRep extends Table {
  public static StudentQtiExamCountRep getRootAsStudentQtiExamCountRep(ByteBuffer _bb) { return getRootAsStudentQtiExamCountRep(_bb, new StudentQtiExamCountRep()); }
  public static StudentQtiExamCountRep getRootAsStudentQtiExamCountRep(ByteBuffer _bb, StudentQtiExamCountRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentQtiExamCountRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public int count() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the stored int in the buffer without rebuilding it. If the field was never written,
   * it changes nothing and returns false; this happens when count was the default 0 at build time,
   * because addCount then leaves it out.
   */
  public boolean mutateCount(int count) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, count); return true; } else { return false; } }

  public static int createStudentQtiExamCountRep(FlatBufferBuilder builder,
      int count) {
    builder.startObject(1);
    StudentQtiExamCountRep.addCount(builder, count);
    return StudentQtiExamCountRep.endStudentQtiExamCountRep(builder);
  }

  public static void startStudentQtiExamCountRep(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(0, count, 0); }
  public static int endStudentQtiExamCountRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentQtiExamCountRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
