/*
 * Reads and writes a FlatBuffers table of seven optional string filters for a complaint list
 * query: student, teacher, exam and question ids, a state, and start and end values. Reading
 * begins with getRootAsCustomerComplaintListReq, which positions a view over the buffer. Each
 * accessor then looks up its vtable slot and returns null when the writer left that field out.
 * Writing needs every string created on the FlatBufferBuilder first. Their offsets then go into
 * createCustomerComplaintListReq, or into startCustomerComplaintListReq, the add methods and
 * endCustomerComplaintListReq in that order, and finishCustomerComplaintListReqBuffer makes the
 * table the buffer root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 客户投诉list请求
 */
@SuppressWarnings("unused")
public final class CustomerComplaintListReq extends Table {
  public static CustomerComplaintListReq getRootAsCustomerComplaintListReq(ByteBuffer _bb) { return getRootAsCustomerComplaintListReq(_bb, new CustomerComplaintListReq()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the 32-bit root offset stored at the
   * current position and adds that position to it. For example, a root offset of 12 in a buffer
   * positioned at 0 places the table at byte 12. The buffer's position itself is not moved.
   */
  public static CustomerComplaintListReq getRootAsCustomerComplaintListReq(ByteBuffer _bb, CustomerComplaintListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public CustomerComplaintListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * A field's vtable slot is 4 plus twice its field index, so studentId at index 0 uses 4 and end
   * at index 6 uses 16. __offset returns 0 when the field was omitted, and that case becomes null.
   */
  public String studentId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the field's UTF-8 bytes undecoded, as a view with 1-byte elements, or null when the
   * field is absent.
   */
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String teacherId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String examId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String questionId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String state() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String start() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String end() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }

  public static int createCustomerComplaintListReq(FlatBufferBuilder builder,
      int studentIdOffset,
      int teacherIdOffset,
      int examIdOffset,
      int questionIdOffset,
      int stateOffset,
      int startOffset,
      int endOffset) {
    builder.startObject(7);
    CustomerComplaintListReq.addEnd(builder, endOffset);
    CustomerComplaintListReq.addStart(builder, startOffset);
    CustomerComplaintListReq.addState(builder, stateOffset);
    CustomerComplaintListReq.addQuestionId(builder, questionIdOffset);
    CustomerComplaintListReq.addExamId(builder, examIdOffset);
    CustomerComplaintListReq.addTeacherId(builder, teacherIdOffset);
    CustomerComplaintListReq.addStudentId(builder, studentIdOffset);
    return CustomerComplaintListReq.endCustomerComplaintListReq(builder);
  }

  public static void startCustomerComplaintListReq(FlatBufferBuilder builder) { builder.startObject(7); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(0, studentIdOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(1, teacherIdOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(2, examIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(3, questionIdOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(4, stateOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(5, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(6, endOffset, 0); }
  public static int endCustomerComplaintListReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishCustomerComplaintListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
