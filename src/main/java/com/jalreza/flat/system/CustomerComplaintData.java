/*
 * Reads and writes a FlatBuffers table with twenty optional string fields. They hold ids for
 * student, teacher, exam, paper and question, plus messages, state, results, names, dates and
 * image or answer links. Each getter pair maps one slot to vtable offset 4 + 2 × slot, and both
 * forms return null when the field is absent. Writers create all the strings first, then call
 * createCustomerComplaintData or the start, add and end methods in sequence. The returned offset
 * then goes into a parent table or is used to finish the builder.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 试题投诉
 */
public final class CustomerComplaintData extends Table {
  public static CustomerComplaintData getRootAsCustomerComplaintData(ByteBuffer _bb) { return getRootAsCustomerComplaintData(_bb, new CustomerComplaintData()); }
  /**
   * Forces little-endian order on the caller's buffer and adds the root offset found at its
   * position to that position. For example, position 4 holding 24 puts the table at 28.
   */
  public static CustomerComplaintData getRootAsCustomerComplaintData(ByteBuffer _bb, CustomerComplaintData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public CustomerComplaintData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * __offset also returns 0 when the buffer's vtable has fewer entries than this slot needs. A
   * buffer written with fewer fields therefore reads null here instead of failing.
   */
  public String studentId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the field's UTF-8 bytes as a ByteBuffer without building a String, or null when the
   * field is absent. The 1 is the element size in bytes.
   */
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String teacherId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String examId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String paperId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String questionId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String message() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String state() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String revertMessage() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer revertMessageAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * result and maxResult are strings, so a caller comparing them as numbers must parse them and
   * also handle null.
   */
  public String result() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String maxResult() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer maxResultAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public String examName() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public String studentName() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentNameAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public String teacherName() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherNameAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public String questionNumber() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionNumberAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  /**
   * createDate is plain text, and the table sets no format for it.
   */
  public String createDate() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer createDateAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  public String studentAnswerURL() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentAnswerURLAsByteBuffer() { return __vector_as_bytebuffer(34, 1); }
  public String studentImg() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentImgAsByteBuffer() { return __vector_as_bytebuffer(36, 1); }
  public String teacherImg() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherImgAsByteBuffer() { return __vector_as_bytebuffer(38, 1); }
  public String revertDate() { int o = __offset(40); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer revertDateAsByteBuffer() { return __vector_as_bytebuffer(40, 1); }
  /**
   * Offset 42 is slot 19, the last one, because 4 + 2 × 19 = 42.
   */
  public String rightOrWrong() { int o = __offset(42); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer rightOrWrongAsByteBuffer() { return __vector_as_bytebuffer(42, 1); }

  /**
   * Takes twenty string offsets in slot order. All of them are ints, so swapping two arguments
   * still compiles but stores the values in the wrong fields. Pass 0 for any field that should be
   * left out.
   */
  public static int createCustomerComplaintData(FlatBufferBuilder builder,
      int studentIdOffset,
      int teacherIdOffset,
      int examIdOffset,
      int paperIdOffset,
      int questionIdOffset,
      int messageOffset,
      int stateOffset,
      int revertMessageOffset,
      int resultOffset,
      int maxResultOffset,
      int examNameOffset,
      int studentNameOffset,
      int teacherNameOffset,
      int questionNumberOffset,
      int createDateOffset,
      int studentAnswerURLOffset,
      int studentImgOffset,
      int teacherImgOffset,
      int revertDateOffset,
      int rightOrWrongOffset) {
    // The 20 reserves slots 0 to 19. The adds run from slot 19 down to slot 0. This order does not
    // change which field a value lands in, because each add names its slot and readers find fields
    // through the vtable.
    builder.startObject(20);
    CustomerComplaintData.addRightOrWrong(builder, rightOrWrongOffset);
    CustomerComplaintData.addRevertDate(builder, revertDateOffset);
    CustomerComplaintData.addTeacherImg(builder, teacherImgOffset);
    CustomerComplaintData.addStudentImg(builder, studentImgOffset);
    CustomerComplaintData.addStudentAnswerURL(builder, studentAnswerURLOffset);
    CustomerComplaintData.addCreateDate(builder, createDateOffset);
    CustomerComplaintData.addQuestionNumber(builder, questionNumberOffset);
    CustomerComplaintData.addTeacherName(builder, teacherNameOffset);
    CustomerComplaintData.addStudentName(builder, studentNameOffset);
    CustomerComplaintData.addExamName(builder, examNameOffset);
    CustomerComplaintData.addMaxResult(builder, maxResultOffset);
    CustomerComplaintData.addResult(builder, resultOffset);
    CustomerComplaintData.addRevertMessage(builder, revertMessageOffset);
    CustomerComplaintData.addState(builder, stateOffset);
    CustomerComplaintData.addMessage(builder, messageOffset);
    CustomerComplaintData.addQuestionId(builder, questionIdOffset);
    CustomerComplaintData.addPaperId(builder, paperIdOffset);
    CustomerComplaintData.addExamId(builder, examIdOffset);
    CustomerComplaintData.addTeacherId(builder, teacherIdOffset);
    CustomerComplaintData.addStudentId(builder, studentIdOffset);
    return CustomerComplaintData.endCustomerComplaintData(builder);
  }

  /**
   * Opens the table for step-by-step building. Call only the add methods needed, then
   * endCustomerComplaintData, and start no other object or string in between.
   */
  public static void startCustomerComplaintData(FlatBufferBuilder builder) { builder.startObject(20); }
  /**
   * addOffset skips a value equal to its default of 0, so an offset of 0 writes nothing and
   * studentId reads back as null.
   */
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(0, studentIdOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(1, teacherIdOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(2, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(3, paperIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(4, questionIdOffset, 0); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(5, messageOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(6, stateOffset, 0); }
  public static void addRevertMessage(FlatBufferBuilder builder, int revertMessageOffset) { builder.addOffset(7, revertMessageOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(8, resultOffset, 0); }
  public static void addMaxResult(FlatBufferBuilder builder, int maxResultOffset) { builder.addOffset(9, maxResultOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(10, examNameOffset, 0); }
  public static void addStudentName(FlatBufferBuilder builder, int studentNameOffset) { builder.addOffset(11, studentNameOffset, 0); }
  public static void addTeacherName(FlatBufferBuilder builder, int teacherNameOffset) { builder.addOffset(12, teacherNameOffset, 0); }
  public static void addQuestionNumber(FlatBufferBuilder builder, int questionNumberOffset) { builder.addOffset(13, questionNumberOffset, 0); }
  public static void addCreateDate(FlatBufferBuilder builder, int createDateOffset) { builder.addOffset(14, createDateOffset, 0); }
  public static void addStudentAnswerURL(FlatBufferBuilder builder, int studentAnswerURLOffset) { builder.addOffset(15, studentAnswerURLOffset, 0); }
  public static void addStudentImg(FlatBufferBuilder builder, int studentImgOffset) { builder.addOffset(16, studentImgOffset, 0); }
  public static void addTeacherImg(FlatBufferBuilder builder, int teacherImgOffset) { builder.addOffset(17, teacherImgOffset, 0); }
  public static void addRevertDate(FlatBufferBuilder builder, int revertDateOffset) { builder.addOffset(18, revertDateOffset, 0); }
  /**
   * Slot 19 matches vtable offset 42, which the rightOrWrong getter reads.
   */
  public static void addRightOrWrong(FlatBufferBuilder builder, int rightOrWrongOffset) { builder.addOffset(19, rightOrWrongOffset, 0); }
  public static int endCustomerComplaintData(FlatBufferBuilder builder) {
    // endObject writes the vtable for the fields added since startObject and returns the table's
    // offset, which only has meaning inside this builder.
    int o = builder.endObject();
    return o;
  }
}
