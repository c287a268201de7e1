/*
 * Reads and writes a FlatBuffers table of ten optional string fields: a type, a student id, an
 * exam name, a year, grade, class and subject types, an scId, and a start and end value. Readers
 * wrap a buffer with getRootAsStudentQtiExamListReq, which finds the table from the root offset.
 * Each accessor then looks up its field's vtable slot and returns null when the field was never
 * written. Writers create every string in the FlatBufferBuilder first. They then call
 * createStudentQtiExamListReq or the start/add/end sequence, and finish the buffer. Accessor
 * vtable offsets (4, 6, … 22) and add indices (0 … 9) must stay paired as offset = 4 + 2 × index.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentQtiExamListReq extends Table {
  public static StudentQtiExamListReq getRootAsStudentQtiExamListReq(ByteBuffer _bb) { return getRootAsStudentQtiExamListReq(_bb, new StudentQtiExamListReq()); }
  /**
   * Forces little-endian order on the caller's buffer, as the format requires. It then reads the
   * 32-bit root offset stored at the current position and adds that position: with position 8 and
   * a stored value of 16, the table starts at 24. Passing obj lets a caller reuse one instance
   * across many buffers instead of allocating one per read.
   */
  public static StudentQtiExamListReq getRootAsStudentQtiExamListReq(ByteBuffer _bb, StudentQtiExamListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Sets the table start that every field read resolves against, so this must run before any
   * accessor is used.
   */
  public StudentQtiExamListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Field index 0 lives at vtable offset 4. __offset yields 0 when the vtable is too short or the
   * slot is empty, which becomes null here; otherwise the stored offset is followed to a UTF-8
   * string that is decoded on every call.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Exposes the same field's raw UTF-8 bytes without decoding, with element width 1; the library
   * returns null when the field is absent.
   */
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String studentId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String examName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String year() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String gradeType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String classType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String subjectType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String scId() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String start() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String end() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }

  public static int createStudentQtiExamListReq(FlatBufferBuilder builder,
      int typeOffset,
      int studentIdOffset,
      int examNameOffset,
      int yearOffset,
      int gradeTypeOffset,
      int classTypeOffset,
      int subjectTypeOffset,
      int scIdOffset,
      int startOffset,
      int endOffset) {
    // All ten arguments must already be offsets of strings built in this same builder, because the
    // builder refuses to create strings while an object is open; an offset of 0 leaves that field
    // out.
    builder.startObject(10);
    // Fields go in from the last index down to the first. Every field is an offset of the same
    // width, so this order only changes where each one lands in the buffer, not what readers see.
    StudentQtiExamListReq.addEnd(builder, endOffset);
    StudentQtiExamListReq.addStart(builder, startOffset);
    StudentQtiExamListReq.addScId(builder, scIdOffset);
    StudentQtiExamListReq.addSubjectType(builder, subjectTypeOffset);
    StudentQtiExamListReq.addClassType(builder, classTypeOffset);
    StudentQtiExamListReq.addGradeType(builder, gradeTypeOffset);
    StudentQtiExamListReq.addYear(builder, yearOffset);
    StudentQtiExamListReq.addExamName(builder, examNameOffset);
    StudentQtiExamListReq.addStudentId(builder, studentIdOffset);
    StudentQtiExamListReq.addType(builder, typeOffset);
    return StudentQtiExamListReq.endStudentQtiExamListReq(builder);
  }

  public static void startStudentQtiExamListReq(FlatBufferBuilder builder) { builder.startObject(10); }
  /**
   * Slot 0 pairs with vtable offset 4, which type() reads. addOffset drops the field when the
   * offset equals the default 0, so the reader then gets null.
   */
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(1, studentIdOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(2, examNameOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(3, yearOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(4, gradeTypeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(5, classTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(6, subjectTypeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(7, scIdOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(8, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(9, endOffset, 0); }
  public static int endStudentQtiExamListReq(FlatBufferBuilder builder) {
    // Writes the vtable for the fields added since the start call and returns the table's offset,
    // which finish or a parent table needs.
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset so getRootAsStudentQtiExamListReq can locate the table; call it once,
   * after the end call, with the offset that call returned.
   */
  public static void finishStudentQtiExamListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
