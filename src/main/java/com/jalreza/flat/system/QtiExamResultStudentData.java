/*
 * Describes one student's exam result as a FlatBuffers table of eight optional strings, counts and
 * durations included. Readers bind through the root accessor and read fields by vtable offset,
 * getting null for any field that was never added. Writers first create all strings in one
 * builder, then build the table with create, or with start, add calls and end. The create method
 * fills slots in reverse but writes the same table.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 学生信息
 */
@SuppressWarnings("unused")
public final class QtiExamResultStudentData extends Table {
  public static QtiExamResultStudentData getRootAsQtiExamResultStudentData(ByteBuffer _bb) { return getRootAsQtiExamResultStudentData(_bb, new QtiExamResultStudentData()); }
  /**
   * Changes the given buffer to little-endian order, then sets the table position to the root
   * offset at the buffer's position plus that position.
   */
  public static QtiExamResultStudentData getRootAsQtiExamResultStudentData(ByteBuffer _bb, QtiExamResultStudentData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultStudentData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /** 学生ID */
  public String studentId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /** 学生姓名 */
  public String studentName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /** 答对题数 */
  public String rightCount() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The count is stored as text, so callers must parse it to get a number. The byte view is null
   * when the field is absent.
   */
  public ByteBuffer rightCountAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /** 答题时长 */
  public String duration() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The duration is also stored as a string, with no unit recorded in this table.
   */
  public ByteBuffer durationAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /** 测验ID */
  public String examId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /** 试卷ID */
  public String paperId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /** 年度 */
  public String year() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /** 班级类型 */
  public String classType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  /**
   * Each argument is a string offset from this builder. Passing 0 for any of them omits that field
   * instead of storing an empty string.
   */
  public static int createQtiExamResultStudentData(FlatBufferBuilder builder,
      int studentIdOffset,
      int studentNameOffset,
      int rightCountOffset,
      int durationOffset,
      int examIdOffset,
      int paperIdOffset,
      int yearOffset,
      int classTypeOffset) {
    // Opens eight slots, so slot indexes run from 0 (studentId) to 7 (classType).
    builder.startObject(8);
    QtiExamResultStudentData.addClassType(builder, classTypeOffset);
    QtiExamResultStudentData.addYear(builder, yearOffset);
    QtiExamResultStudentData.addPaperId(builder, paperIdOffset);
    QtiExamResultStudentData.addExamId(builder, examIdOffset);
    QtiExamResultStudentData.addDuration(builder, durationOffset);
    QtiExamResultStudentData.addRightCount(builder, rightCountOffset);
    QtiExamResultStudentData.addStudentName(builder, studentNameOffset);
    QtiExamResultStudentData.addStudentId(builder, studentIdOffset);
    return QtiExamResultStudentData.endQtiExamResultStudentData(builder);
  }

  public static void startQtiExamResultStudentData(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * Slot 0 sits at vtable offset 4, read by studentId. A value of 0 equals the default and is
   * skipped.
   */
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(0, studentIdOffset, 0); }
  public static void addStudentName(FlatBufferBuilder builder, int studentNameOffset) { builder.addOffset(1, studentNameOffset, 0); }
  public static void addRightCount(FlatBufferBuilder builder, int rightCountOffset) { builder.addOffset(2, rightCountOffset, 0); }
  public static void addDuration(FlatBufferBuilder builder, int durationOffset) { builder.addOffset(3, durationOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(4, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(5, paperIdOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(6, yearOffset, 0); }
  /**
   * Slot 7 sits at vtable offset 4 + 2 × 7 = 18, read by classType.
   */
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(7, classTypeOffset, 0); }
  /**
   * Writes this table's vtable and returns its offset. With no finish helper in this class, a
   * buffer rooted here needs builder.finish called on this offset.
   */
  public static int endQtiExamResultStudentData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
