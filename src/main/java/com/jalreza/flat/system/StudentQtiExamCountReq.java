/*
 * Request table of eight optional string fields, read lazily from a FlatBuffers buffer and written
 * with FlatBufferBuilder. To build one, first create each string on the builder to get its offset.
 * Then either pass all eight to createStudentQtiExamCountReq, or run startStudentQtiExamCountReq,
 * any addX calls and endStudentQtiExamCountReq in that order. Finish with
 * finishStudentQtiExamCountReqBuffer. Readers call getRootAsStudentQtiExamCountReq on the finished
 * buffer, and each accessor finds its field through the vtable.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentQtiExamCountReq extends Table {
  public static StudentQtiExamCountReq getRootAsStudentQtiExamCountReq(ByteBuffer _bb) { return getRootAsStudentQtiExamCountReq(_bb, new StudentQtiExamCountReq()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset stored at its
   * current position and adds that position. With position 0 and a stored 16, the table starts at
   * byte 16. Passing obj reuses it instead of allocating a new one.
   */
  public static StudentQtiExamCountReq getRootAsStudentQtiExamCountReq(ByteBuffer _bb, StudentQtiExamCountReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentQtiExamCountReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable offset 4 is field 0, and offsets 6 to 18 serve fields 1 to 7. __offset returns 0 for an
   * absent field, so a string built with offset 0 reads back as null.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the string's UTF-8 bytes (element size 1) over the same buffer, or null when
   * the field is absent, without decoding a String.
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

  /**
   * Each argument must already be an offset returned by this builder, because strings cannot be
   * created while an object is open. Any argument of 0 leaves its field out.
   */
  public static int createStudentQtiExamCountReq(FlatBufferBuilder builder,
      int typeOffset,
      int studentIdOffset,
      int examNameOffset,
      int yearOffset,
      int gradeTypeOffset,
      int classTypeOffset,
      int subjectTypeOffset,
      int scIdOffset) {
    builder.startObject(8);
    StudentQtiExamCountReq.addScId(builder, scIdOffset);
    StudentQtiExamCountReq.addSubjectType(builder, subjectTypeOffset);
    StudentQtiExamCountReq.addClassType(builder, classTypeOffset);
    StudentQtiExamCountReq.addGradeType(builder, gradeTypeOffset);
    StudentQtiExamCountReq.addYear(builder, yearOffset);
    StudentQtiExamCountReq.addExamName(builder, examNameOffset);
    StudentQtiExamCountReq.addStudentId(builder, studentIdOffset);
    StudentQtiExamCountReq.addType(builder, typeOffset);
    return StudentQtiExamCountReq.endStudentQtiExamCountReq(builder);
  }

  public static void startStudentQtiExamCountReq(FlatBufferBuilder builder) { builder.startObject(8); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(1, studentIdOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(2, examNameOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(3, yearOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(4, gradeTypeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(5, classTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(6, subjectTypeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(7, scIdOffset, 0); }
  public static int endStudentQtiExamCountReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentQtiExamCountReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
