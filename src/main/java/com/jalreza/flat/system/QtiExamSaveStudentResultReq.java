/*
 * Carries the data a teacher submits to save one student's result for a question as a FlatBuffers
 * table of nine optional strings. Besides exam, paper, question and student ids it holds the
 * score, right-or-wrong flag, student answer, marking mark and sheet image address, all as text.
 * Readers wrap a buffer with getRootAs and read each field from the bytes on demand; writers build
 * all strings first, then use create, or start, the add calls and end, then finish.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/// 教师保存学生结果
@SuppressWarnings("unused")
public final class QtiExamSaveStudentResultReq extends Table {
  public static QtiExamSaveStudentResultReq getRootAsQtiExamSaveStudentResultReq(ByteBuffer _bb) { return getRootAsQtiExamSaveStudentResultReq(_bb, new QtiExamSaveStudentResultReq()); }
  /**
   * Sets little-endian order on the buffer, then adds the root offset stored at the current
   * position to that position to find the table.
   */
  public static QtiExamSaveStudentResultReq getRootAsQtiExamSaveStudentResultReq(ByteBuffer _bb, QtiExamSaveStudentResultReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamSaveStudentResultReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 考试id
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 试卷id
   */
  public String paperId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 题目id
   */
  public String questionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 学生id
   */
  public String studentId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 得分数
   */
  public String result() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 对错
   */
  public String rightOrWrong() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer rightOrWrongAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * 学生答案
   */
  public String studentAnswer() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentAnswerAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * 阅卷标识
   */
  public String markWord() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer markWordAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * 阅卷图片地址
   */
  public String sheetUrl() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the stored bytes as a view of the buffer, or null when the field is absent.
   */
  public ByteBuffer sheetUrlAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }

  /**
   * All nine arguments are string offsets created earlier on this same builder; any of them may be
   * 0 to omit that field.
   */
  public static int createQtiExamSaveStudentResultReq(FlatBufferBuilder builder,
      int examIdOffset,
      int paperIdOffset,
      int questionIdOffset,
      int studentIdOffset,
      int resultOffset,
      int rightOrWrongOffset,
      int studentAnswerOffset,
      int markWordOffset,
      int sheetUrlOffset) {
    // Nine matches the number of slots, 0 through 8, used by the add methods.
    builder.startObject(9);
    // Fields go in from slot 8 down to slot 0; since each add names its slot, readers find them
    // the same way in any order.
    QtiExamSaveStudentResultReq.addSheetUrl(builder, sheetUrlOffset);
    QtiExamSaveStudentResultReq.addMarkWord(builder, markWordOffset);
    QtiExamSaveStudentResultReq.addStudentAnswer(builder, studentAnswerOffset);
    QtiExamSaveStudentResultReq.addRightOrWrong(builder, rightOrWrongOffset);
    QtiExamSaveStudentResultReq.addResult(builder, resultOffset);
    QtiExamSaveStudentResultReq.addStudentId(builder, studentIdOffset);
    QtiExamSaveStudentResultReq.addQuestionId(builder, questionIdOffset);
    QtiExamSaveStudentResultReq.addPaperId(builder, paperIdOffset);
    QtiExamSaveStudentResultReq.addExamId(builder, examIdOffset);
    return QtiExamSaveStudentResultReq.endQtiExamSaveStudentResultReq(builder);
  }

  /**
   * Opens the table for nine slots; strings cannot be created until endQtiExamSaveStudentResultReq
   * closes it.
   */
  public static void startQtiExamSaveStudentResultReq(FlatBufferBuilder builder) { builder.startObject(9); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(1, paperIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(2, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(3, studentIdOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(4, resultOffset, 0); }
  public static void addRightOrWrong(FlatBufferBuilder builder, int rightOrWrongOffset) { builder.addOffset(5, rightOrWrongOffset, 0); }
  public static void addStudentAnswer(FlatBufferBuilder builder, int studentAnswerOffset) { builder.addOffset(6, studentAnswerOffset, 0); }
  public static void addMarkWord(FlatBufferBuilder builder, int markWordOffset) { builder.addOffset(7, markWordOffset, 0); }
  /**
   * Slot 8 is read back through vtable entry 20 by sheetUrl.
   */
  public static void addSheetUrl(FlatBufferBuilder builder, int sheetUrlOffset) { builder.addOffset(8, sheetUrlOffset, 0); }
  /**
   * Writes the vtable, possibly sharing an identical one already in the buffer, and returns the
   * offset to pass to finish.
   */
  public static int endQtiExamSaveStudentResultReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset that getRootAsQtiExamSaveStudentResultReq reads at the start of the
   * finished data.
   */
  public static void finishQtiExamSaveStudentResultReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
