/*
 * Carries a teacher's query for students' exam results as a FlatBuffers table of six optional
 * strings: exam, paper, school year, class, school and a duration ordering value. A reader gets a
 * view with getRootAs and reads fields straight from the buffer, so the buffer must stay unchanged
 * while the view is used. A writer builds the strings first, then calls create, or start, the add
 * calls and end, and finally finish.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/// 教师获取学生考试结果参数
@SuppressWarnings("unused")
public final class QtiExamResultStudentReq extends Table {
  public static QtiExamResultStudentReq getRootAsQtiExamResultStudentReq(ByteBuffer _bb) { return getRootAsQtiExamResultStudentReq(_bb, new QtiExamResultStudentReq()); }
  /**
   * Sets little-endian order on the buffer, then adds the root offset found at the current
   * position to that position to locate the table.
   */
  public static QtiExamResultStudentReq getRootAsQtiExamResultStudentReq(ByteBuffer _bb, QtiExamResultStudentReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultStudentReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 考试id
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 试卷id
   */
  public String paperId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 学年
   */
  public String year() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 班级
   */
  public String classType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 学校id
   */
  public String scId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 用时排序
   */
  public String orderByDuration() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer orderByDurationAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }

  /**
   * Passing 0 for any offset leaves that field out, and the reader then gets null for it.
   */
  public static int createQtiExamResultStudentReq(FlatBufferBuilder builder,
      int examIdOffset,
      int paperIdOffset,
      int yearOffset,
      int classTypeOffset,
      int scIdOffset,
      int orderByDurationOffset) {
    // Fields are added from slot 5 down to slot 0; every add call names its slot, so this order
    // does not change what readers see.
    builder.startObject(6);
    QtiExamResultStudentReq.addOrderByDuration(builder, orderByDurationOffset);
    QtiExamResultStudentReq.addScId(builder, scIdOffset);
    QtiExamResultStudentReq.addClassType(builder, classTypeOffset);
    QtiExamResultStudentReq.addYear(builder, yearOffset);
    QtiExamResultStudentReq.addPaperId(builder, paperIdOffset);
    QtiExamResultStudentReq.addExamId(builder, examIdOffset);
    return QtiExamResultStudentReq.endQtiExamResultStudentReq(builder);
  }

  /**
   * Opens a table with room for six slots; it must be followed by the add calls and
   * endQtiExamResultStudentReq, and no string may be created in between.
   */
  public static void startQtiExamResultStudentReq(FlatBufferBuilder builder) { builder.startObject(6); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(1, paperIdOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(2, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(3, classTypeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(4, scIdOffset, 0); }
  /**
   * Slot 5 is read back through vtable entry 14.
   */
  public static void addOrderByDuration(FlatBufferBuilder builder, int orderByDurationOffset) { builder.addOffset(5, orderByDurationOffset, 0); }
  /**
   * Writes the vtable and returns the table's offset, which is passed to finish or stored in a
   * parent table.
   */
  public static int endQtiExamResultStudentReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset that getRootAsQtiExamResultStudentReq later reads from the start of the
   * data.
   */
  public static void finishQtiExamResultStudentReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
