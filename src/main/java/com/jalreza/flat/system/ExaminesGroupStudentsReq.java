/*
 * Single-string request table holding a group id, built with one field slot and finished as a root
 * buffer for getRootAsExaminesGroupStudentsReq to read back.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ExaminesGroupStudentsReq extends Table {
  public static ExaminesGroupStudentsReq getRootAsExaminesGroupStudentsReq(ByteBuffer _bb) { return getRootAsExaminesGroupStudentsReq(_bb, new ExaminesGroupStudentsReq()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the stored root offset to the current
   * position.
   */
  public static ExaminesGroupStudentsReq getRootAsExaminesGroupStudentsReq(ByteBuffer _bb, ExaminesGroupStudentsReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ExaminesGroupStudentsReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Returns null when the group id was not written.
   */
  public String groupId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

  public static int createExaminesGroupStudentsReq(FlatBufferBuilder builder,
      int groupIdOffset) {
    // groupIdOffset must come from a string created before this call, because the builder does not
    // allow building inside an open object.
    builder.startObject(1);
    ExaminesGroupStudentsReq.addGroupId(builder, groupIdOffset);
    return ExaminesGroupStudentsReq.endExaminesGroupStudentsReq(builder);
  }

  public static void startExaminesGroupStudentsReq(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addGroupId(FlatBufferBuilder builder, int groupIdOffset) { builder.addOffset(0, groupIdOffset, 0); }
  public static int endExaminesGroupStudentsReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishExaminesGroupStudentsReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
