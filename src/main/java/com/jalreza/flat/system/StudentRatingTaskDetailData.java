/*
 * Reads and writes a FlatBuffers table of sixteen optional string fields for one student's answer
 * within a rating task: task, exam, paper and question ids, question type and number, student
 * details, the result, a right-or-wrong mark, three sheet URLs, and the question score.
 * getRootAsStudentRatingTaskDetailData finds the table in a little-endian buffer, and each
 * accessor reads its own vtable slot, returning null when that field is missing. Builders must
 * create all strings in the FlatBufferBuilder before opening the object. They then use
 * createStudentRatingTaskDetailData or the start/add/end calls. Even numeric-looking values such
 * as questionNo, result and questionScore are strings here, so conversion and validation are up to
 * callers.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentRatingTaskDetailData extends Table {
  public static StudentRatingTaskDetailData getRootAsStudentRatingTaskDetailData(ByteBuffer _bb) { return getRootAsStudentRatingTaskDetailData(_bb, new StudentRatingTaskDetailData()); }
  /**
   * Sets the caller's buffer to little-endian, then treats the int at the current position as a
   * forward offset from that position. With position 0 and a stored 20, the table begins at byte
   * 20. Supplying obj avoids a new allocation when scanning many buffers.
   */
  public static StudentRatingTaskDetailData getRootAsStudentRatingTaskDetailData(ByteBuffer _bb, StudentRatingTaskDetailData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Records where the table starts; every accessor below adds its field offset to bb_pos, so this
   * must run before any read.
   */
  public StudentRatingTaskDetailData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Index 0 is read from vtable offset 4. If __offset returns 0 because the field was omitted or
   * the vtable is shorter, the result is null instead of an empty string.
   */
  public String ratingTaskId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the undecoded UTF-8 bytes of the field using element width 1; the library returns null
   * for an absent field.
   */
  public ByteBuffer ratingTaskIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String examId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String paperId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String questionId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String questionType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String questionNo() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionNoAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String studentId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String studentName() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentNameAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String studentLoginName() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentLoginNameAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String studentClass() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentClassAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public String result() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  /**
   * Index 11 maps to vtable offset 4 + 2 × 11 = 26. The value is returned exactly as stored, with
   * no mapping to a boolean.
   */
  public String rightOrWrong() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer rightOrWrongAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public String sheetUrl() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sheetUrlAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public String sheetUrlDraw() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sheetUrlDrawAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public String wholeSheetUrl() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer wholeSheetUrlAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  /**
   * The last field, index 15, is at vtable offset 4 + 2 × 15 = 34, matching addQuestionScore's
   * slot.
   */
  public String questionScore() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionScoreAsByteBuffer() { return __vector_as_bytebuffer(34, 1); }

  public static int createStudentRatingTaskDetailData(FlatBufferBuilder builder,
      int ratingTaskIdOffset,
      int examIdOffset,
      int paperIdOffset,
      int questionIdOffset,
      int questionTypeOffset,
      int questionNoOffset,
      int studentIdOffset,
      int studentNameOffset,
      int studentLoginNameOffset,
      int studentClassOffset,
      int resultOffset,
      int rightOrWrongOffset,
      int sheetUrlOffset,
      int sheetUrlDrawOffset,
      int wholeSheetUrlOffset,
      int questionScoreOffset) {
    // Reserves sixteen slots. Every argument must be an offset of a string already built in this
    // builder, since nested creation while the object is open is rejected; 0 leaves the field
    // absent.
    builder.startObject(16);
    // Adds from index 15 down to 0. With all fields being same-width offsets, this order changes
    // only byte layout, not what the accessors return.
    StudentRatingTaskDetailData.addQuestionScore(builder, questionScoreOffset);
    StudentRatingTaskDetailData.addWholeSheetUrl(builder, wholeSheetUrlOffset);
    StudentRatingTaskDetailData.addSheetUrlDraw(builder, sheetUrlDrawOffset);
    StudentRatingTaskDetailData.addSheetUrl(builder, sheetUrlOffset);
    StudentRatingTaskDetailData.addRightOrWrong(builder, rightOrWrongOffset);
    StudentRatingTaskDetailData.addResult(builder, resultOffset);
    StudentRatingTaskDetailData.addStudentClass(builder, studentClassOffset);
    StudentRatingTaskDetailData.addStudentLoginName(builder, studentLoginNameOffset);
    StudentRatingTaskDetailData.addStudentName(builder, studentNameOffset);
    StudentRatingTaskDetailData.addStudentId(builder, studentIdOffset);
    StudentRatingTaskDetailData.addQuestionNo(builder, questionNoOffset);
    StudentRatingTaskDetailData.addQuestionType(builder, questionTypeOffset);
    StudentRatingTaskDetailData.addQuestionId(builder, questionIdOffset);
    StudentRatingTaskDetailData.addPaperId(builder, paperIdOffset);
    StudentRatingTaskDetailData.addExamId(builder, examIdOffset);
    StudentRatingTaskDetailData.addRatingTaskId(builder, ratingTaskIdOffset);
    return StudentRatingTaskDetailData.endStudentRatingTaskDetailData(builder);
  }

  public static void startStudentRatingTaskDetailData(FlatBufferBuilder builder) { builder.startObject(16); }
  /**
   * Slot 0 pairs with vtable offset 4, which ratingTaskId() reads. addOffset writes nothing when
   * the offset equals the default 0, so that field later reads as null.
   */
  public static void addRatingTaskId(FlatBufferBuilder builder, int ratingTaskIdOffset) { builder.addOffset(0, ratingTaskIdOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(1, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(2, paperIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(3, questionIdOffset, 0); }
  public static void addQuestionType(FlatBufferBuilder builder, int questionTypeOffset) { builder.addOffset(4, questionTypeOffset, 0); }
  public static void addQuestionNo(FlatBufferBuilder builder, int questionNoOffset) { builder.addOffset(5, questionNoOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(6, studentIdOffset, 0); }
  public static void addStudentName(FlatBufferBuilder builder, int studentNameOffset) { builder.addOffset(7, studentNameOffset, 0); }
  public static void addStudentLoginName(FlatBufferBuilder builder, int studentLoginNameOffset) { builder.addOffset(8, studentLoginNameOffset, 0); }
  public static void addStudentClass(FlatBufferBuilder builder, int studentClassOffset) { builder.addOffset(9, studentClassOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(10, resultOffset, 0); }
  public static void addRightOrWrong(FlatBufferBuilder builder, int rightOrWrongOffset) { builder.addOffset(11, rightOrWrongOffset, 0); }
  public static void addSheetUrl(FlatBufferBuilder builder, int sheetUrlOffset) { builder.addOffset(12, sheetUrlOffset, 0); }
  public static void addSheetUrlDraw(FlatBufferBuilder builder, int sheetUrlDrawOffset) { builder.addOffset(13, sheetUrlDrawOffset, 0); }
  public static void addWholeSheetUrl(FlatBufferBuilder builder, int wholeSheetUrlOffset) { builder.addOffset(14, wholeSheetUrlOffset, 0); }
  /**
   * Slot 15 is the highest that startObject(16) allows. Adding a field needs another slot here, a
   * bigger count in both startObject calls, and an accessor at 4 + 2 × 16 = 36.
   */
  public static void addQuestionScore(FlatBufferBuilder builder, int questionScoreOffset) { builder.addOffset(15, questionScoreOffset, 0); }
  public static int endStudentRatingTaskDetailData(FlatBufferBuilder builder) {
    // Writes the vtable covering the sixteen slots and returns the table offset, for use in finish
    // or as a field of another table.
    int o = builder.endObject();
    return o;
  }
}
