/*
 * Holds a request table of five optional strings naming a question within an exam, plus year,
 * class type and class. It is read through a root accessor and built either with the create method
 * or with start, add and end, followed by the finish helper. Each string must be created in the
 * builder before the table is started.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 每道题的答题详情请求
 */
@SuppressWarnings("unused")
public final class QtiExamResultQuestionDetailReq extends Table {
  public static QtiExamResultQuestionDetailReq getRootAsQtiExamResultQuestionDetailReq(ByteBuffer _bb) { return getRootAsQtiExamResultQuestionDetailReq(_bb, new QtiExamResultQuestionDetailReq()); }
  /**
   * Forces little-endian order on the passed buffer, then adds the root offset stored at its
   * current position to that position to find the table.
   */
  public static QtiExamResultQuestionDetailReq getRootAsQtiExamResultQuestionDetailReq(ByteBuffer _bb, QtiExamResultQuestionDetailReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultQuestionDetailReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /** 测验ID */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the stored bytes instead of a decoded String, or null when examId was never
   * added.
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /** 题目ID */
  public String questionId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /** 年度 */
  public String year() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /** 班级类型 */
  public String classType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /** 班级ID */
  public String scId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }

  /**
   * Expects offsets already created in this builder; any offset of 0 is dropped, so its getter
   * returns null.
   */
  public static int createQtiExamResultQuestionDetailReq(FlatBufferBuilder builder,
      int examIdOffset,
      int questionIdOffset,
      int yearOffset,
      int classTypeOffset,
      int scIdOffset) {
    // Starts a table with five slots, indexes 0 to 4, matching the add methods below.
    builder.startObject(5);
    QtiExamResultQuestionDetailReq.addScId(builder, scIdOffset);
    QtiExamResultQuestionDetailReq.addClassType(builder, classTypeOffset);
    QtiExamResultQuestionDetailReq.addYear(builder, yearOffset);
    QtiExamResultQuestionDetailReq.addQuestionId(builder, questionIdOffset);
    QtiExamResultQuestionDetailReq.addExamId(builder, examIdOffset);
    return QtiExamResultQuestionDetailReq.endQtiExamResultQuestionDetailReq(builder);
  }

  public static void startQtiExamResultQuestionDetailReq(FlatBufferBuilder builder) { builder.startObject(5); }
  /**
   * Slot 0 pairs with vtable offset 4, which examId reads.
   */
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(1, questionIdOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(2, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(3, classTypeOffset, 0); }
  /**
   * Slot 4 is vtable offset 4 + 2 × 4 = 12, which scId reads.
   */
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(4, scIdOffset, 0); }
  public static int endQtiExamResultQuestionDetailReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset so the finished buffer can be read with the root accessor. Call it
   * once, after the table has ended.
   */
  public static void finishQtiExamResultQuestionDetailReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
