/*
 * Reads and writes a FlatBuffers request table of twelve optional strings. Slots 0 to 9 have the
 * same names and order as StudentWrongTopicCountReq, and start and end are added at slots 10 and
 * 11. All fields, start and end included, are stored as strings, so this class does no numeric
 * parsing. Building follows the usual order: create the strings, add them between start... and
 * end..., then finish...Buffer. Reading goes through getRootAs... and the per-slot accessors.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentWrongTopicListReq extends Table {
  public static StudentWrongTopicListReq getRootAsStudentWrongTopicListReq(ByteBuffer _bb) { return getRootAsStudentWrongTopicListReq(_bb, new StudentWrongTopicListReq()); }
  /**
   * Sets little-endian order on the caller's buffer and locates the table by adding the root
   * offset stored at the current position to that position.
   */
  public static StudentWrongTopicListReq getRootAsStudentWrongTopicListReq(ByteBuffer _bb, StudentWrongTopicListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentWrongTopicListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot 0 at vtable offset 4. Returns null if the sender never set it.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String studentId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String questionName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String gradeType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String subjectType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String chapter() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String section() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String scId() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String startDate() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startDateAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String endDate() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endDateAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /**
   * start is slot 10, at vtable offset 24 = 4 + 2*10. It is returned as a string, so any numeric
   * meaning must be parsed by the caller.
   */
  public String start() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  /**
   * end is slot 11, at vtable offset 26, the last slot in the table.
   */
  public String end() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }

  public static int createStudentWrongTopicListReq(FlatBufferBuilder builder,
      int typeOffset,
      int studentIdOffset,
      int questionNameOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int chapterOffset,
      int sectionOffset,
      int scIdOffset,
      int startDateOffset,
      int endDateOffset,
      int startOffset,
      int endOffset) {
    // Reserves twelve slots. The add calls then run from slot 11 back to slot 0, each one needing
    // an offset created earlier in the same builder.
    builder.startObject(12);
    // An offset of 0 means unset, because addOffset skips values equal to the default 0, so end()
    // will read null.
    StudentWrongTopicListReq.addEnd(builder, endOffset);
    StudentWrongTopicListReq.addStart(builder, startOffset);
    StudentWrongTopicListReq.addEndDate(builder, endDateOffset);
    StudentWrongTopicListReq.addStartDate(builder, startDateOffset);
    StudentWrongTopicListReq.addScId(builder, scIdOffset);
    StudentWrongTopicListReq.addSection(builder, sectionOffset);
    StudentWrongTopicListReq.addChapter(builder, chapterOffset);
    StudentWrongTopicListReq.addSubjectType(builder, subjectTypeOffset);
    StudentWrongTopicListReq.addGradeType(builder, gradeTypeOffset);
    StudentWrongTopicListReq.addQuestionName(builder, questionNameOffset);
    StudentWrongTopicListReq.addStudentId(builder, studentIdOffset);
    StudentWrongTopicListReq.addType(builder, typeOffset);
    return StudentWrongTopicListReq.endStudentWrongTopicListReq(builder);
  }

  /**
   * Incremental path: after this call, add any subset of fields in any order, then call end.... No
   * strings may be created until end... has been called.
   */
  public static void startStudentWrongTopicListReq(FlatBufferBuilder builder) { builder.startObject(12); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(1, studentIdOffset, 0); }
  public static void addQuestionName(FlatBufferBuilder builder, int questionNameOffset) { builder.addOffset(2, questionNameOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(3, gradeTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(4, subjectTypeOffset, 0); }
  public static void addChapter(FlatBufferBuilder builder, int chapterOffset) { builder.addOffset(5, chapterOffset, 0); }
  public static void addSection(FlatBufferBuilder builder, int sectionOffset) { builder.addOffset(6, sectionOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(7, scIdOffset, 0); }
  public static void addStartDate(FlatBufferBuilder builder, int startDateOffset) { builder.addOffset(8, startDateOffset, 0); }
  public static void addEndDate(FlatBufferBuilder builder, int endDateOffset) { builder.addOffset(9, endDateOffset, 0); }
  /**
   * Stores startOffset in slot 10, which start() reads through vtable offset 24.
   */
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(10, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(11, endOffset, 0); }
  /**
   * Closes the open object, writes its vtable and returns the table offset that finish...Buffer
   * needs.
   */
  public static int endStudentWrongTopicListReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset at the head of the buffer. After this, the builder's bytes can be taken
   * with dataBuffer or sizedByteArray and read back with getRootAs....
   */
  public static void finishStudentWrongTopicListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
