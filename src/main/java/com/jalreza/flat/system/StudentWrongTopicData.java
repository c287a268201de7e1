/*
 * Holds one FlatBuffers record of seven optional string fields in slots 0 to 6. A reader gets an
 * instance from getRootAs... or by calling __init with a table position, then reads each field as
 * a String or as raw bytes. A writer creates the seven strings first, then calls create... or
 * start..., the add... calls and end.... The returned offset can be stored in another table or
 * passed to builder.finish.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

//答错的数据
public final class StudentWrongTopicData extends Table {
  public static StudentWrongTopicData getRootAsStudentWrongTopicData(ByteBuffer _bb) { return getRootAsStudentWrongTopicData(_bb, new StudentWrongTopicData()); }
  /**
   * Puts the buffer into little-endian order and adds the root offset stored at its position to
   * that position to get the table start.
   */
  public static StudentWrongTopicData getRootAsStudentWrongTopicData(ByteBuffer _bb, StudentWrongTopicData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Re-points this object at any table position, so one instance can be reused across many tables
   * in the same or another buffer.
   */
  public StudentWrongTopicData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot 0 at vtable offset 4. Returns null when the field was not written.
   */
  public String wrongId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer wrongIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String questionId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String questionName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * Slot 3 at vtable offset 10 (4 + 2*3). The value is returned exactly as stored, with no mapping
   * to any fixed set.
   */
  public String questionType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String subjectType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String gradeType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * wrongDate is slot 6 at vtable offset 16. It is kept as a string, and no date parsing happens
   * here.
   */
  public String wrongDate() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer wrongDateAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }

  public static int createStudentWrongTopicData(FlatBufferBuilder builder,
      int wrongIdOffset,
      int questionIdOffset,
      int questionNameOffset,
      int questionTypeOffset,
      int subjectTypeOffset,
      int gradeTypeOffset,
      int wrongDateOffset) {
    // Reserves seven slots. Fields are then added from wrongDate in slot 6 back to wrongId in slot
    // 0. Every string offset must be created before this call, because nesting inside an open
    // object is not allowed.
    builder.startObject(7);
    StudentWrongTopicData.addWrongDate(builder, wrongDateOffset);
    StudentWrongTopicData.addGradeType(builder, gradeTypeOffset);
    StudentWrongTopicData.addSubjectType(builder, subjectTypeOffset);
    StudentWrongTopicData.addQuestionType(builder, questionTypeOffset);
    StudentWrongTopicData.addQuestionName(builder, questionNameOffset);
    StudentWrongTopicData.addQuestionId(builder, questionIdOffset);
    StudentWrongTopicData.addWrongId(builder, wrongIdOffset);
    return StudentWrongTopicData.endStudentWrongTopicData(builder);
  }

  public static void startStudentWrongTopicData(FlatBufferBuilder builder) { builder.startObject(7); }
  /**
   * A wrongIdOffset of 0 matches the default and is not stored, leaving wrongId() null.
   */
  public static void addWrongId(FlatBufferBuilder builder, int wrongIdOffset) { builder.addOffset(0, wrongIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(1, questionIdOffset, 0); }
  public static void addQuestionName(FlatBufferBuilder builder, int questionNameOffset) { builder.addOffset(2, questionNameOffset, 0); }
  public static void addQuestionType(FlatBufferBuilder builder, int questionTypeOffset) { builder.addOffset(3, questionTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(4, subjectTypeOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(5, gradeTypeOffset, 0); }
  public static void addWrongDate(FlatBufferBuilder builder, int wrongDateOffset) { builder.addOffset(6, wrongDateOffset, 0); }
  /**
   * endObject writes the vtable, and FlatBuffers may share it with an earlier table that has an
   * identical layout. The returned value is the table's offset.
   */
  public static int endStudentWrongTopicData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
