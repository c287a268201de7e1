/*
 * Reads and writes a three-field FlatBuffers table that pairs an exam id, a question id and that
 * question's score, all held as strings. Getters resolve vtable slots 0 to 2 and return null for
 * absent fields. Writers create the strings first, then call createQtiExamQuestionScoreDetailData
 * or the start, add and end methods.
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
public final class QtiExamQuestionScoreDetailData extends Table {
  public static QtiExamQuestionScoreDetailData getRootAsQtiExamQuestionScoreDetailData(ByteBuffer _bb) { return getRootAsQtiExamQuestionScoreDetailData(_bb, new QtiExamQuestionScoreDetailData()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset read at the current
   * position to that position to find the table.
   */
  public static QtiExamQuestionScoreDetailData getRootAsQtiExamQuestionScoreDetailData(ByteBuffer _bb, QtiExamQuestionScoreDetailData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamQuestionScoreDetailData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 考试id
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 试题id
   */
  public String questionId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 分数
   */
  public String questionScore() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The score arrives as text, not a number, so callers must parse it; this view gives its bytes
   * without decoding, or null if it is unset.
   */
  public ByteBuffer questionScoreAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createQtiExamQuestionScoreDetailData(FlatBufferBuilder builder,
      int examIdOffset,
      int questionIdOffset,
      int questionScoreOffset) {
    // Three slots, matching indexes 0 to 2 used by the add methods; strings passed here must
    // already exist in the builder.
    builder.startObject(3);
    QtiExamQuestionScoreDetailData.addQuestionScore(builder, questionScoreOffset);
    QtiExamQuestionScoreDetailData.addQuestionId(builder, questionIdOffset);
    QtiExamQuestionScoreDetailData.addExamId(builder, examIdOffset);
    return QtiExamQuestionScoreDetailData.endQtiExamQuestionScoreDetailData(builder);
  }

  public static void startQtiExamQuestionScoreDetailData(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(1, questionIdOffset, 0); }
  public static void addQuestionScore(FlatBufferBuilder builder, int questionScoreOffset) { builder.addOffset(2, questionScoreOffset, 0); }
  public static int endQtiExamQuestionScoreDetailData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
