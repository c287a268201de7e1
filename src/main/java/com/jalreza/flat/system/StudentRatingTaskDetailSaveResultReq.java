/*
 * Maps one FlatBuffers table holding nine string fields, from ratingTaskId through sheetUrl, with
 * no scalars or nested tables. Each field has a getter that decodes it to a String and a twin that
 * exposes its raw UTF-8 bytes, and both give null when the field is absent. Writing needs every
 * string created in the builder first. Their offsets are then stored either with
 * createStudentRatingTaskDetailSaveResultReq or with the start, add and end calls in turn.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class StudentRatingTaskDetailSaveResultReq extends Table {
  public static StudentRatingTaskDetailSaveResultReq getRootAsStudentRatingTaskDetailSaveResultReq(ByteBuffer _bb) { return getRootAsStudentRatingTaskDetailSaveResultReq(_bb, new StudentRatingTaskDetailSaveResultReq()); }
  public static StudentRatingTaskDetailSaveResultReq getRootAsStudentRatingTaskDetailSaveResultReq(ByteBuffer _bb, StudentRatingTaskDetailSaveResultReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentRatingTaskDetailSaveResultReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot n is read at vtable entry 4 + 2n, so slot 0 is at 4 and sheetUrl in slot 8 is at 20.
   * __string follows the stored offset and decodes UTF-8 into a new String on each call.
   */
  public String ratingTaskId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view limited to the string's bytes that shares the table's backing storage; element
   * size 1 makes the limit equal the byte length.
   */
  public ByteBuffer ratingTaskIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String examId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String paperId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String questionId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String studentId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String result() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String rightOrWrong() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer rightOrWrongAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String studentAnswer() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentAnswerAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String sheetUrl() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sheetUrlAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }

  public static int createStudentRatingTaskDetailSaveResultReq(FlatBufferBuilder builder,
      int rating_task_idOffset,
      int exam_idOffset,
      int paper_idOffset,
      int question_idOffset,
      int student_idOffset,
      int resultOffset,
      int right_or_wrongOffset,
      int student_answerOffset,
      int sheet_urlOffset) {
    // Opens a table with nine slots. The builder refuses to create a string or start another
    // object while this one is open, so all nine offsets must already exist.
    builder.startObject(9);
    // Each add call names its slot explicitly, so adding from last to first does not move any
    // field for readers.
    StudentRatingTaskDetailSaveResultReq.addSheetUrl(builder, sheet_urlOffset);
    StudentRatingTaskDetailSaveResultReq.addStudentAnswer(builder, student_answerOffset);
    StudentRatingTaskDetailSaveResultReq.addRightOrWrong(builder, right_or_wrongOffset);
    StudentRatingTaskDetailSaveResultReq.addResult(builder, resultOffset);
    StudentRatingTaskDetailSaveResultReq.addStudentId(builder, student_idOffset);
    StudentRatingTaskDetailSaveResultReq.addQuestionId(builder, question_idOffset);
    StudentRatingTaskDetailSaveResultReq.addPaperId(builder, paper_idOffset);
    StudentRatingTaskDetailSaveResultReq.addExamId(builder, exam_idOffset);
    StudentRatingTaskDetailSaveResultReq.addRatingTaskId(builder, rating_task_idOffset);
    return StudentRatingTaskDetailSaveResultReq.endStudentRatingTaskDetailSaveResultReq(builder);
  }

  public static void startStudentRatingTaskDetailSaveResultReq(FlatBufferBuilder builder) { builder.startObject(9); }
  /**
   * An offset of 0 equals the default and is normally skipped, which leaves ratingTaskId absent so
   * it reads back as null.
   */
  public static void addRatingTaskId(FlatBufferBuilder builder, int ratingTaskIdOffset) { builder.addOffset(0, ratingTaskIdOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(1, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(2, paperIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(3, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(4, studentIdOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(5, resultOffset, 0); }
  public static void addRightOrWrong(FlatBufferBuilder builder, int rightOrWrongOffset) { builder.addOffset(6, rightOrWrongOffset, 0); }
  public static void addStudentAnswer(FlatBufferBuilder builder, int studentAnswerOffset) { builder.addOffset(7, studentAnswerOffset, 0); }
  public static void addSheetUrl(FlatBufferBuilder builder, int sheetUrlOffset) { builder.addOffset(8, sheetUrlOffset, 0); }
  public static int endStudentRatingTaskDetailSaveResultReq(FlatBufferBuilder builder) {
    // Writes the vtable for the fields added since startObject, reusing an identical earlier
    // vtable when one exists, and returns the table's offset for finish or for a parent table.
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset in front of the data, producing the layout that
   * getRootAsStudentRatingTaskDetailSaveResultReq reads.
   */
  public static void finishStudentRatingTaskDetailSaveResultReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
