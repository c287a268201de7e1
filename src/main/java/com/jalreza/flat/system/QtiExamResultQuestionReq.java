/*
 * Holds a request table of three optional strings giving an exam, a paper and a class. Strings are
 * created first, then the table is built with create or start, add and end, and the buffer is
 * sealed with the finish helper. The root accessor reads it back as a little-endian table whose
 * getters return null for fields that were left out.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class QtiExamResultQuestionReq extends Table {
  public static QtiExamResultQuestionReq getRootAsQtiExamResultQuestionReq(ByteBuffer _bb) { return getRootAsQtiExamResultQuestionReq(_bb, new QtiExamResultQuestionReq()); }
  /**
   * Sets little-endian order on the caller's buffer and locates the table by adding the stored
   * root offset to the buffer position.
   */
  public static QtiExamResultQuestionReq getRootAsQtiExamResultQuestionReq(ByteBuffer _bb, QtiExamResultQuestionReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultQuestionReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /** 测验ID */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /** 试卷ID */
  public String paperId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw bytes of paperId, or null when that field is absent.
   */
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /** 班级ID */
  public String scId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createQtiExamResultQuestionReq(FlatBufferBuilder builder,
      int examIdOffset,
      int paperIdOffset,
      int scIdOffset) {
    // Reserves three slots. Adding scId, then paperId, then examId fills slots 2, 1 and 0, and the
    // order does not affect the decoded values.
    builder.startObject(3);
    QtiExamResultQuestionReq.addScId(builder, scIdOffset);
    QtiExamResultQuestionReq.addPaperId(builder, paperIdOffset);
    QtiExamResultQuestionReq.addExamId(builder, examIdOffset);
    return QtiExamResultQuestionReq.endQtiExamResultQuestionReq(builder);
  }

  public static void startQtiExamResultQuestionReq(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(1, paperIdOffset, 0); }
  /**
   * Slot 2 maps to vtable offset 4 + 2 × 2 = 8, which scId reads. An offset of 0 is not written.
   */
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(2, scIdOffset, 0); }
  public static int endQtiExamResultQuestionReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Must follow the end call, and every string must be created before the table is started.
   */
  public static void finishQtiExamResultQuestionReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
