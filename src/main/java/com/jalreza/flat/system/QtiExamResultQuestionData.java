/*
 * Reads and writes a six-field FlatBuffers table of per-question results: right and wrong counts,
 * scoring rate, and the owning exam and paper ids, every value stored as a string. Getters map
 * vtable offsets 4 through 14 to slots 0 through 5 and return null for fields never added. Writers
 * build the strings first, then use createQtiExamResultQuestionData or the start, add and end
 * sequence.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 试题信息
 */
@SuppressWarnings("unused")
public final class QtiExamResultQuestionData extends Table {
  public static QtiExamResultQuestionData getRootAsQtiExamResultQuestionData(ByteBuffer _bb) { return getRootAsQtiExamResultQuestionData(_bb, new QtiExamResultQuestionData()); }
  /**
   * Changes the buffer's byte order to little-endian and reuses obj, so the returned accessor is
   * the same instance that was passed in.
   */
  public static QtiExamResultQuestionData getRootAsQtiExamResultQuestionData(ByteBuffer _bb, QtiExamResultQuestionData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultQuestionData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 试题id
   */
  public String questionId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 正确数量
   */
  public String rightCount() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Counts come back as text, and an absent count returns null rather than zero, so callers must
   * handle both cases.
   */
  public ByteBuffer rightCountAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 错误数量
   */
  public String wrongCount() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer wrongCountAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 考试id
   */
  public String examId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 试卷id
   */
  public String paperId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 得分率
   */
  public String scoringRate() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * scoringRate is slot 5, at vtable offset 4 + 2 × 5 = 14; its bytes are returned undecoded, or
   * null when it is unset.
   */
  public ByteBuffer scoringRateAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }

  public static int createQtiExamResultQuestionData(FlatBufferBuilder builder,
      int questionIdOffset,
      int rightCountOffset,
      int wrongCountOffset,
      int examIdOffset,
      int paperIdOffset,
      int scoringRateOffset) {
    // Six slots cover indexes 0 to 5; adds run from the last slot to the first, and each field's
    // position comes from its add method's index.
    builder.startObject(6);
    QtiExamResultQuestionData.addScoringRate(builder, scoringRateOffset);
    QtiExamResultQuestionData.addPaperId(builder, paperIdOffset);
    QtiExamResultQuestionData.addExamId(builder, examIdOffset);
    QtiExamResultQuestionData.addWrongCount(builder, wrongCountOffset);
    QtiExamResultQuestionData.addRightCount(builder, rightCountOffset);
    QtiExamResultQuestionData.addQuestionId(builder, questionIdOffset);
    return QtiExamResultQuestionData.endQtiExamResultQuestionData(builder);
  }

  public static void startQtiExamResultQuestionData(FlatBufferBuilder builder) { builder.startObject(6); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(0, questionIdOffset, 0); }
  public static void addRightCount(FlatBufferBuilder builder, int rightCountOffset) { builder.addOffset(1, rightCountOffset, 0); }
  public static void addWrongCount(FlatBufferBuilder builder, int wrongCountOffset) { builder.addOffset(2, wrongCountOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(3, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(4, paperIdOffset, 0); }
  public static void addScoringRate(FlatBufferBuilder builder, int scoringRateOffset) { builder.addOffset(5, scoringRateOffset, 0); }
  /**
   * Returns the table's offset, which a caller can store in a parent table or pass to the
   * builder's finish to make it the root.
   */
  public static int endQtiExamResultQuestionData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
