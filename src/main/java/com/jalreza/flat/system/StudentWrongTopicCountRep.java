/*
 * Wraps a FlatBuffers table with one int field, count. Readers use getRootAs... and count().
 * Writers use create... or the start/add/end calls, followed by finish...Buffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentWrongTopicCountRep extends Table {
  public static StudentWrongTopicCountRep getRootAsStudentWrongTopicCountRep(ByteBuffer _bb) { return getRootAsStudentWrongTopicCountRep(_bb, new StudentWrongTopicCountRep()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the stored root offset to the
   * current position to locate the table.
   */
  public static StudentWrongTopicCountRep getRootAsStudentWrongTopicCountRep(ByteBuffer _bb, StudentWrongTopicCountRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentWrongTopicCountRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot 0 lives at vtable offset 4. An absent slot yields the default 0, so a stored 0 and a
   * missing field read the same.
   */
  public int count() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCount(int count) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, count); return true; } else { return false; } }

  public static int createStudentWrongTopicCountRep(FlatBufferBuilder builder,
      int count) {
    builder.startObject(1);
    StudentWrongTopicCountRep.addCount(builder, count);
    return StudentWrongTopicCountRep.endStudentWrongTopicCountRep(builder);
  }

  public static void startStudentWrongTopicCountRep(FlatBufferBuilder builder) { builder.startObject(1); }
  /**
   * With default 0, a count of 0 is not written at all, so mutateCount on such a table returns
   * false.
   */
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(0, count, 0); }
  public static int endStudentWrongTopicCountRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentWrongTopicCountRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
