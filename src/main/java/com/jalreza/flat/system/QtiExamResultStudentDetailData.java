/*
 * Holds one student's answer to one question as a FlatBuffers table of twelve optional strings.
 * These cover the question, its state and ranking, scores, media links and an average score rate.
 * A root accessor ties an instance to a little-endian buffer, and each getter reads its field
 * through the vtable, returning null when the field was never added. Building needs all strings
 * created in the builder first, then create, or start, add calls and end. Add slot n is read at
 * vtable offset 4 + 2n, so slot 11 is read at 26.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 学生答题详情下的信息
 */
@SuppressWarnings("unused")
public final class QtiExamResultStudentDetailData extends Table {
  public static QtiExamResultStudentDetailData getRootAsQtiExamResultStudentDetailData(ByteBuffer _bb) { return getRootAsQtiExamResultStudentDetailData(_bb, new QtiExamResultStudentDetailData()); }
  /**
   * Sets the buffer to little-endian order, which also affects later reads by the caller. It reads
   * the root offset at the current position and adds the position to find the table.
   */
  public static QtiExamResultStudentDetailData getRootAsQtiExamResultStudentDetailData(ByteBuffer _bb, QtiExamResultStudentDetailData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Only records the buffer and table position; nothing is parsed until a getter runs.
   */
  public QtiExamResultStudentDetailData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /** 题目ID */
  public String questionId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /** 题目标题 */
  public String titleText() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer titleTextAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /** 题目状态 */
  public String state() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /** 测验排名 */
  public String examRanking() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The ranking is kept as a string, so ordering or comparing ranks means parsing it first.
   */
  public ByteBuffer examRankingAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /** 测验ID */
  public String examId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /** 试卷ID */
  public String paperId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /** 客户ID */
  public String customerId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer customerIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /** 语音回答地址 */
  public String voiceUrl() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer voiceUrlAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /** 实际得分 */
  public String result() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The score arrives as text and must be parsed before arithmetic. The byte view is null when the
   * field is absent.
   */
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /** 满分 */
  public String maxResult() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Also text. Dividing result by maxResult after parsing fails when maxResult is absent, not
   * numeric or zero.
   */
  public ByteBuffer maxResultAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /** 涂鸦地址 */
  public String doodleUrl() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer doodleUrlAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  /** 平均值得分率 */
  public String averagingScore() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The average score rate is text as well, with no stated scale.
   */
  public ByteBuffer averagingScoreAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }

  /**
   * Takes twelve offsets created earlier in this builder. Any 0 is dropped, so the matching getter
   * returns null.
   */
  public static int createQtiExamResultStudentDetailData(FlatBufferBuilder builder,
      int questionIdOffset,
      int titleTextOffset,
      int stateOffset,
      int examRankingOffset,
      int examIdOffset,
      int paperIdOffset,
      int customerIdOffset,
      int voiceUrlOffset,
      int resultOffset,
      int maxResultOffset,
      int doodleUrlOffset,
      int averagingScoreOffset) {
    // Reserves twelve slots, indexes 0 to 11. Fields are added from slot 11 down to slot 0, and
    // because all are 4-byte offsets the order does not change the decoded result.
    builder.startObject(12);
    QtiExamResultStudentDetailData.addAveragingScore(builder, averagingScoreOffset);
    QtiExamResultStudentDetailData.addDoodleUrl(builder, doodleUrlOffset);
    QtiExamResultStudentDetailData.addMaxResult(builder, maxResultOffset);
    QtiExamResultStudentDetailData.addResult(builder, resultOffset);
    QtiExamResultStudentDetailData.addVoiceUrl(builder, voiceUrlOffset);
    QtiExamResultStudentDetailData.addCustomerId(builder, customerIdOffset);
    QtiExamResultStudentDetailData.addPaperId(builder, paperIdOffset);
    QtiExamResultStudentDetailData.addExamId(builder, examIdOffset);
    QtiExamResultStudentDetailData.addExamRanking(builder, examRankingOffset);
    QtiExamResultStudentDetailData.addState(builder, stateOffset);
    QtiExamResultStudentDetailData.addTitleText(builder, titleTextOffset);
    QtiExamResultStudentDetailData.addQuestionId(builder, questionIdOffset);
    return QtiExamResultStudentDetailData.endQtiExamResultStudentDetailData(builder);
  }

  public static void startQtiExamResultStudentDetailData(FlatBufferBuilder builder) { builder.startObject(12); }
  /**
   * Slot 0 maps to vtable offset 4, which questionId reads. Passing 0 equals the default, so
   * nothing is written.
   */
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(0, questionIdOffset, 0); }
  public static void addTitleText(FlatBufferBuilder builder, int titleTextOffset) { builder.addOffset(1, titleTextOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(2, stateOffset, 0); }
  public static void addExamRanking(FlatBufferBuilder builder, int examRankingOffset) { builder.addOffset(3, examRankingOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(4, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(5, paperIdOffset, 0); }
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(6, customerIdOffset, 0); }
  public static void addVoiceUrl(FlatBufferBuilder builder, int voiceUrlOffset) { builder.addOffset(7, voiceUrlOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(8, resultOffset, 0); }
  public static void addMaxResult(FlatBufferBuilder builder, int maxResultOffset) { builder.addOffset(9, maxResultOffset, 0); }
  public static void addDoodleUrl(FlatBufferBuilder builder, int doodleUrlOffset) { builder.addOffset(10, doodleUrlOffset, 0); }
  /**
   * Slot 11 is the last slot, at vtable offset 4 + 2 × 11 = 26, which averagingScore reads.
   */
  public static void addAveragingScore(FlatBufferBuilder builder, int averagingScoreOffset) { builder.addOffset(11, averagingScoreOffset, 0); }
  /**
   * Writes the vtable and returns the table offset. No finish helper exists here, so a root buffer
   * of this type needs builder.finish called on this offset.
   */
  public static int endQtiExamResultStudentDetailData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
