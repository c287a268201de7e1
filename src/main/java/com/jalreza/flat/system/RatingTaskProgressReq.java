/*
 * Reads and writes a one-field request table that carries an optional exam id string. Build the
 * string, create the table or use start, add and end, then finish the buffer so the reader can
 * locate the root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class RatingTaskProgressReq extends Table {
  public static RatingTaskProgressReq getRootAsRatingTaskProgressReq(ByteBuffer _bb) { return getRootAsRatingTaskProgressReq(_bb, new RatingTaskProgressReq()); }
  public static RatingTaskProgressReq getRootAsRatingTaskProgressReq(ByteBuffer _bb, RatingTaskProgressReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RatingTaskProgressReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

  public static int createRatingTaskProgressReq(FlatBufferBuilder builder,
      int examIdOffset) {
    // Has a single slot, so passing 0 as examIdOffset produces a table whose examId() returns
    // null.
    builder.startObject(1);
    RatingTaskProgressReq.addExamId(builder, examIdOffset);
    return RatingTaskProgressReq.endRatingTaskProgressReq(builder);
  }

  public static void startRatingTaskProgressReq(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static int endRatingTaskProgressReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Must follow endRatingTaskProgressReq, since finish records the offset that
   * getRootAsRatingTaskProgressReq reads at the start of the buffer.
   */
  public static void finishRatingTaskProgressReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
