/*
 * Reads and writes a small FlatBuffers table holding two optional strings, a rating task id and an
 * scId. getRootAsStudentRatingTaskDetailReq locates the table in a little-endian buffer, and the
 * accessors return null for any field left out. Writers create both strings, build the table, then
 * call finishStudentRatingTaskDetailReqBuffer so readers can find the root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentRatingTaskDetailReq extends Table {
  public static StudentRatingTaskDetailReq getRootAsStudentRatingTaskDetailReq(ByteBuffer _bb) { return getRootAsStudentRatingTaskDetailReq(_bb, new StudentRatingTaskDetailReq()); }
  /**
   * Sets the caller's buffer to little-endian and adds the int stored at the current position to
   * that position to find the table start.
   */
  public static StudentRatingTaskDetailReq getRootAsStudentRatingTaskDetailReq(ByteBuffer _bb, StudentRatingTaskDetailReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentRatingTaskDetailReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String ratingTaskId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ratingTaskIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String scId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }

  public static int createStudentRatingTaskDetailReq(FlatBufferBuilder builder,
      int ratingTaskIdOffset,
      int scIdOffset) {
    // Both offsets must come from strings already created in this builder; either can be 0 to
    // leave that field out.
    builder.startObject(2);
    // scId (index 1) goes in before ratingTaskId (index 0). Both are same-width offsets, so the
    // order does not change what is read back.
    StudentRatingTaskDetailReq.addScId(builder, scIdOffset);
    StudentRatingTaskDetailReq.addRatingTaskId(builder, ratingTaskIdOffset);
    return StudentRatingTaskDetailReq.endStudentRatingTaskDetailReq(builder);
  }

  public static void startStudentRatingTaskDetailReq(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addRatingTaskId(FlatBufferBuilder builder, int ratingTaskIdOffset) { builder.addOffset(0, ratingTaskIdOffset, 0); }
  /**
   * Index 1 pairs with vtable offset 6, which scId() reads; 4 + 2 × 1 = 6.
   */
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(1, scIdOffset, 0); }
  public static int endStudentRatingTaskDetailReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset pointing at the table so getRootAsStudentRatingTaskDetailReq can find
   * it. Call it once, with the offset returned by the end or create method.
   */
  public static void finishStudentRatingTaskDetailReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
