/*
 * Reads and writes a FlatBuffers request table of ten optional string fields in slots 0 to 9. A
 * sender creates each string in the builder, passes the offsets to create... or to the add...
 * calls, and then calls finish...Buffer. A receiver wraps the bytes with getRootAs... and reads
 * each field, getting null for any that was not set. The only state an instance holds is the
 * buffer and table position inherited from Table, which __init replaces.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentWrongTopicCountReq extends Table {
  public static StudentWrongTopicCountReq getRootAsStudentWrongTopicCountReq(ByteBuffer _bb) { return getRootAsStudentWrongTopicCountReq(_bb, new StudentWrongTopicCountReq()); }
  /**
   * Forces little-endian order on the buffer, then reads the root offset at its current position.
   * For example, a stored 12 at position 0 puts the table at byte 12.
   */
  public static StudentWrongTopicCountReq getRootAsStudentWrongTopicCountReq(ByteBuffer _bb, StudentWrongTopicCountReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentWrongTopicCountReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot 0 is at vtable offset 4. __string follows the stored offset and decodes the
   * length-prefixed UTF-8 bytes into a new String on every call, so a caller reading a field often
   * may keep the result.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw bytes of slot 0 as a ByteBuffer, or null when absent, without decoding them to
   * a String.
   */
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
  /**
   * endDate sits at vtable offset 22 = 4 + 2*9, the last of the ten slots. Like the other fields
   * it is a plain string and is not parsed here.
   */
  public String endDate() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endDateAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }

  public static int createStudentWrongTopicCountReq(FlatBufferBuilder builder,
      int typeOffset,
      int studentIdOffset,
      int questionNameOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int chapterOffset,
      int sectionOffset,
      int scIdOffset,
      int startDateOffset,
      int endDateOffset) {
    // The count 10 sizes the vtable so that it covers slots 0 to 9.
    builder.startObject(10);
    // Fields are added from the last slot back to the first. Any offset passed as 0 is skipped, so
    // readers see that field as null.
    StudentWrongTopicCountReq.addEndDate(builder, endDateOffset);
    StudentWrongTopicCountReq.addStartDate(builder, startDateOffset);
    StudentWrongTopicCountReq.addScId(builder, scIdOffset);
    StudentWrongTopicCountReq.addSection(builder, sectionOffset);
    StudentWrongTopicCountReq.addChapter(builder, chapterOffset);
    StudentWrongTopicCountReq.addSubjectType(builder, subjectTypeOffset);
    StudentWrongTopicCountReq.addGradeType(builder, gradeTypeOffset);
    StudentWrongTopicCountReq.addQuestionName(builder, questionNameOffset);
    StudentWrongTopicCountReq.addStudentId(builder, studentIdOffset);
    StudentWrongTopicCountReq.addType(builder, typeOffset);
    return StudentWrongTopicCountReq.endStudentWrongTopicCountReq(builder);
  }

  /**
   * Incremental path: call this, then any subset of the add... methods in any order, then end....
   * All strings must be created before this call.
   */
  public static void startStudentWrongTopicCountReq(FlatBufferBuilder builder) { builder.startObject(10); }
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
   * Returns the table's offset within the builder, which is the value finish...Buffer expects.
   */
  public static int endStudentWrongTopicCountReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Records the table as the buffer root so that getRootAs... can find it on the receiving side.
   */
  public static void finishStudentWrongTopicCountReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
