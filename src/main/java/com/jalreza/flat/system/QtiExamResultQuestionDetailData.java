/*
 * Reads and writes one FlatBuffers table of eight optional UTF-8 string fields for one student on
 * one exam question. A root accessor binds an instance to a table position in a little-endian
 * buffer. Each getter then finds its field through the table's vtable and returns null when the
 * field was never written. To write a table, create every string in the same builder first, then
 * either call the create method or call start, the add methods and end. Add slot n is read by the
 * getter at vtable offset 4 + 2n.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class QtiExamResultQuestionDetailData extends Table {
  public static QtiExamResultQuestionDetailData getRootAsQtiExamResultQuestionDetailData(ByteBuffer _bb) { return getRootAsQtiExamResultQuestionDetailData(_bb, new QtiExamResultQuestionDetailData()); }
  /**
   * Sets the caller's buffer to little-endian order, which changes that buffer's state. It then
   * reads the 32-bit root offset at the current position and adds that position. For example,
   * position 16 holding 24 places the table at index 40. Passing obj reuses it instead of
   * allocating a new accessor.
   */
  public static QtiExamResultQuestionDetailData getRootAsQtiExamResultQuestionDetailData(ByteBuffer _bb, QtiExamResultQuestionDetailData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Getters resolve fields relative to bb_pos, so one instance can be rebound to another table
   * without allocating.
   */
  public QtiExamResultQuestionDetailData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /** 学生ID */
  public String studentId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the field's raw UTF-8 bytes without decoding them to a String, or null when the field is
   * absent.
   */
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /** 学生姓名 */
  public String studentName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /** 题目状态 */
  public String state() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /** 测验ID */
  public String examId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /** 题目ID */
  public String questionId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /** 年度 */
  public String year() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /** 班级类型 */
  public String classType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /** 头像 */
  public String portrait() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer portraitAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  /**
   * Every argument must be an offset returned earlier by this same builder, for example from
   * createString. An argument of 0 leaves that field out.
   */
  public static int createQtiExamResultQuestionDetailData(FlatBufferBuilder builder,
      int studentIdOffset,
      int studentNameOffset,
      int stateOffset,
      int examIdOffset,
      int questionIdOffset,
      int yearOffset,
      int classTypeOffset,
      int portraitOffset) {
    // All eight fields are 4-byte offsets, so adding them from the last slot to the first gives
    // the same decoded values as any other order.
    builder.startObject(8);
    QtiExamResultQuestionDetailData.addPortrait(builder, portraitOffset);
    QtiExamResultQuestionDetailData.addClassType(builder, classTypeOffset);
    QtiExamResultQuestionDetailData.addYear(builder, yearOffset);
    QtiExamResultQuestionDetailData.addQuestionId(builder, questionIdOffset);
    QtiExamResultQuestionDetailData.addExamId(builder, examIdOffset);
    QtiExamResultQuestionDetailData.addState(builder, stateOffset);
    QtiExamResultQuestionDetailData.addStudentName(builder, studentNameOffset);
    QtiExamResultQuestionDetailData.addStudentId(builder, studentIdOffset);
    return QtiExamResultQuestionDetailData.endQtiExamResultQuestionDetailData(builder);
  }

  public static void startQtiExamResultQuestionDetailData(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * addOffset skips a value equal to its default of 0, so passing 0 writes nothing and studentId
   * later returns null.
   */
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(0, studentIdOffset, 0); }
  public static void addStudentName(FlatBufferBuilder builder, int studentNameOffset) { builder.addOffset(1, studentNameOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(2, stateOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(3, examIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(4, questionIdOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(5, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(6, classTypeOffset, 0); }
  /**
   * Slot 7 is vtable offset 4 + 2 × 7 = 18, which portrait reads.
   */
  public static void addPortrait(FlatBufferBuilder builder, int portraitOffset) { builder.addOffset(7, portraitOffset, 0); }
  /**
   * Writes the vtable and returns the table offset. There is no finish helper here, so a buffer
   * whose root is this table needs builder.finish called with this offset.
   */
  public static int endQtiExamResultQuestionDetailData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
