/*
 * Reads and writes a FlatBuffers table of eleven optional string fields for a rating task: task,
 * student, teacher and exam ids, create, start and end dates, a message, exam and teacher names,
 * and progress. getRootAsStudentRatingTaskData locates the table in a little-endian buffer, and
 * each accessor resolves its own vtable slot, returning null for absent fields. Building needs
 * every string created in the builder first. Then either createStudentRatingTaskData runs, or
 * startStudentRatingTaskData, the add calls and endStudentRatingTaskData run in that order. Dates
 * and progress are stored as plain strings, so any parsing or range checks fall to callers.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentRatingTaskData extends Table {
  public static StudentRatingTaskData getRootAsStudentRatingTaskData(ByteBuffer _bb) { return getRootAsStudentRatingTaskData(_bb, new StudentRatingTaskData()); }
  /**
   * Switches the caller's buffer to little-endian and adds the int stored at the current position
   * to that position. For example, a stored 12 at position 4 puts the table at 16. The obj
   * overload lets one instance be reused across reads.
   */
  public static StudentRatingTaskData getRootAsStudentRatingTaskData(ByteBuffer _bb, StudentRatingTaskData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Rebinds this accessor to a table start; reused instances keep no state from earlier tables
   * beyond these two values.
   */
  public StudentRatingTaskData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Field index 0 sits at vtable offset 4 (offset = 4 + 2 × index). A zero from __offset means the
   * field was omitted and maps to null.
   */
  public String ratingTaskId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the field's raw UTF-8 bytes with element width 1 instead of a decoded String; the
   * library returns null when the field is absent.
   */
  public ByteBuffer ratingTaskIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String studentId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String teacherId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String examId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String createDate() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer createDateAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String startDate() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startDateAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String endDate() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endDateAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String message() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String examName() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String teacherName() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherNameAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public String progress() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer progressAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }

  public static int createStudentRatingTaskData(FlatBufferBuilder builder,
      int ratingTaskIdOffset,
      int studentIdOffset,
      int teacherIdOffset,
      int examIdOffset,
      int createDateOffset,
      int startDateOffset,
      int endDateOffset,
      int messageOffset,
      int examNameOffset,
      int teacherNameOffset,
      int progressOffset) {
    // Reserves eleven slots. Every argument must be a string offset from this builder made before
    // this call, since strings cannot be created while the object is open; passing 0 omits that
    // field.
    builder.startObject(11);
    // Adds fields from index 10 down to 0. All are same-width offsets, so the order affects only
    // byte placement, not the values read back.
    StudentRatingTaskData.addProgress(builder, progressOffset);
    StudentRatingTaskData.addTeacherName(builder, teacherNameOffset);
    StudentRatingTaskData.addExamName(builder, examNameOffset);
    StudentRatingTaskData.addMessage(builder, messageOffset);
    StudentRatingTaskData.addEndDate(builder, endDateOffset);
    StudentRatingTaskData.addStartDate(builder, startDateOffset);
    StudentRatingTaskData.addCreateDate(builder, createDateOffset);
    StudentRatingTaskData.addExamId(builder, examIdOffset);
    StudentRatingTaskData.addTeacherId(builder, teacherIdOffset);
    StudentRatingTaskData.addStudentId(builder, studentIdOffset);
    StudentRatingTaskData.addRatingTaskId(builder, ratingTaskIdOffset);
    return StudentRatingTaskData.endStudentRatingTaskData(builder);
  }

  public static void startStudentRatingTaskData(FlatBufferBuilder builder) { builder.startObject(11); }
  /**
   * Index 0 maps to vtable offset 4, which ratingTaskId() reads. addOffset skips a value equal to
   * the default 0, so that field then reads as null.
   */
  public static void addRatingTaskId(FlatBufferBuilder builder, int ratingTaskIdOffset) { builder.addOffset(0, ratingTaskIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(1, studentIdOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(2, teacherIdOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(3, examIdOffset, 0); }
  public static void addCreateDate(FlatBufferBuilder builder, int createDateOffset) { builder.addOffset(4, createDateOffset, 0); }
  public static void addStartDate(FlatBufferBuilder builder, int startDateOffset) { builder.addOffset(5, startDateOffset, 0); }
  public static void addEndDate(FlatBufferBuilder builder, int endDateOffset) { builder.addOffset(6, endDateOffset, 0); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(7, messageOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(8, examNameOffset, 0); }
  public static void addTeacherName(FlatBufferBuilder builder, int teacherNameOffset) { builder.addOffset(9, teacherNameOffset, 0); }
  /**
   * Index 10 is the last slot startObject(11) reserved; a higher index would fall outside the
   * vtable being built.
   */
  public static void addProgress(FlatBufferBuilder builder, int progressOffset) { builder.addOffset(10, progressOffset, 0); }
  public static int endStudentRatingTaskData(FlatBufferBuilder builder) {
    // Emits the vtable for the fields added since the start call and returns the table offset.
    // That offset can be passed to the builder's finish or stored in another table.
    int o = builder.endObject();
    return o;
  }
}
