/*
 * Carries the three string ids of a teacher's request for one student's answer details as a
 * FlatBuffers table. Readers wrap a received buffer with getRootAs and read each field lazily from
 * the bytes. Writers either call the create method or run start, the add calls and end, then
 * finish the buffer so getRootAs can find the root offset.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/// 教师获取学生作答详情参数
@SuppressWarnings("unused")
public final class QtiExamResultStudentDetailReq extends Table {
  public static QtiExamResultStudentDetailReq getRootAsQtiExamResultStudentDetailReq(ByteBuffer _bb) { return getRootAsQtiExamResultStudentDetailReq(_bb, new QtiExamResultStudentDetailReq()); }
  /**
   * Reads the root offset stored at the buffer's current position and adds that position to reach
   * the table; it also sets the shared buffer to little-endian order, which other users of the
   * buffer will see.
   */
  public static QtiExamResultStudentDetailReq getRootAsQtiExamResultStudentDetailReq(ByteBuffer _bb, QtiExamResultStudentDetailReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultStudentDetailReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 考试id
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the stored UTF-8 bytes without building a String, or null when the field is absent;
   * element size 1 matches a byte vector.
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 试卷id
   */
  public String paperId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 需要获取的用户id
   */
  public String customerId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer customerIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  /**
   * Each argument must be a string offset already made on this same builder, because the builder
   * refuses to create strings while a table is open.
   */
  public static int createQtiExamResultStudentDetailReq(FlatBufferBuilder builder,
      int examIdOffset,
      int paperIdOffset,
      int customerIdOffset) {
    builder.startObject(3);
    QtiExamResultStudentDetailReq.addCustomerId(builder, customerIdOffset);
    QtiExamResultStudentDetailReq.addPaperId(builder, paperIdOffset);
    QtiExamResultStudentDetailReq.addExamId(builder, examIdOffset);
    return QtiExamResultStudentDetailReq.endQtiExamResultStudentDetailReq(builder);
  }

  public static void startQtiExamResultStudentDetailReq(FlatBufferBuilder builder) { builder.startObject(3); }
  /**
   * An offset of 0 equals the default, so the builder skips the field and examId() later reads
   * null.
   */
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(1, paperIdOffset, 0); }
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(2, customerIdOffset, 0); }
  public static int endQtiExamResultStudentDetailReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishQtiExamResultStudentDetailReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
