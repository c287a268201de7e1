/*
 * Maps a FlatBuffers table of three string fields, studentId, start and end, read on demand from a
 * finished buffer and written through a builder. Absent fields read as null, and start and end are
 * carried as plain strings with no parsing.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 学生获取评卷任务列表
 */
@SuppressWarnings("unused")
public final class StudentRatingTaskReq extends Table {
  public static StudentRatingTaskReq getRootAsStudentRatingTaskReq(ByteBuffer _bb) { return getRootAsStudentRatingTaskReq(_bb, new StudentRatingTaskReq()); }
  /**
   * Switching the buffer to little-endian is a side effect that stays in place for anyone else
   * using the same ByteBuffer.
   */
  public static StudentRatingTaskReq getRootAsStudentRatingTaskReq(ByteBuffer _bb, StudentRatingTaskReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentRatingTaskReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String studentId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String start() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String end() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createStudentRatingTaskReq(FlatBufferBuilder builder,
      int student_idOffset,
      int startOffset,
      int endOffset) {
    // The count 3 must match the highest slot index used by the add methods plus one, because the
    // vtable is sized from it.
    builder.startObject(3);
    StudentRatingTaskReq.addEnd(builder, endOffset);
    StudentRatingTaskReq.addStart(builder, startOffset);
    StudentRatingTaskReq.addStudentId(builder, student_idOffset);
    return StudentRatingTaskReq.endStudentRatingTaskReq(builder);
  }

  public static void startStudentRatingTaskReq(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(0, studentIdOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(1, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(2, endOffset, 0); }
  public static int endStudentRatingTaskReq(FlatBufferBuilder builder) {
    // The returned offset is measured from the end of the builder's buffer, so it only has meaning
    // to the builder that produced it.
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentRatingTaskReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
