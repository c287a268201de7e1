/*
 * Carries an eight-field request about a customer complaint, with every field a string. Strings
 * sit in slots 0 to 7 and are read through vtable offsets 4 to 18. Each reader returns null for a
 * missing string, and each AsByteBuffer variant returns the raw bytes. Writers must create every
 * string before startChangeCustomerComplaintReq or createChangeCustomerComplaintReq opens the
 * table. They then add fields, close the table with endChangeCustomerComplaintReq, and pass its
 * offset to finishChangeCustomerComplaintReqBuffer so a reader can find the root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeCustomerComplaintReq extends Table {
  public static ChangeCustomerComplaintReq getRootAsChangeCustomerComplaintReq(ByteBuffer _bb) { return getRootAsChangeCustomerComplaintReq(_bb, new ChangeCustomerComplaintReq()); }
  /**
   * Reads the root offset only at the buffer's current position. A buffer whose position was moved
   * after finishing resolves to the wrong table.
   */
  public static ChangeCustomerComplaintReq getRootAsChangeCustomerComplaintReq(ByteBuffer _bb, ChangeCustomerComplaintReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeCustomerComplaintReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * A missing string yields null, not an empty string, so callers must check for null before using
   * the value.
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a slice over the same bytes without copying them. Changes to the original buffer show
   * through this view.
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String questionId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String studentId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String teacherId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String message() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String state() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * Slot 6 maps to vtable offset 16, that is 4 + 2 × 6, which matches addRevertMessage writing
   * slot 6.
   */
  public String revertMessage() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer revertMessageAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String result() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  public static int createChangeCustomerComplaintReq(FlatBufferBuilder builder,
      int examIdOffset,
      int questionIdOffset,
      int studentIdOffset,
      int teacherIdOffset,
      int messageOffset,
      int stateOffset,
      int revertMessageOffset,
      int resultOffset) {
    // The 8 reserves one vtable entry per field. Raising a slot index past 7 without raising this
    // count would fall outside the vtable.
    builder.startObject(8);
    // Fields are added from the highest slot to the lowest. Since every field here is an offset of
    // the same size, the order changes only the byte layout, not what the readers return.
    ChangeCustomerComplaintReq.addResult(builder, resultOffset);
    ChangeCustomerComplaintReq.addRevertMessage(builder, revertMessageOffset);
    ChangeCustomerComplaintReq.addState(builder, stateOffset);
    ChangeCustomerComplaintReq.addMessage(builder, messageOffset);
    ChangeCustomerComplaintReq.addTeacherId(builder, teacherIdOffset);
    ChangeCustomerComplaintReq.addStudentId(builder, studentIdOffset);
    ChangeCustomerComplaintReq.addQuestionId(builder, questionIdOffset);
    ChangeCustomerComplaintReq.addExamId(builder, examIdOffset);
    return ChangeCustomerComplaintReq.endChangeCustomerComplaintReq(builder);
  }

  public static void startChangeCustomerComplaintReq(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * Passing 0 as examIdOffset leaves slot 0 out, and examId() then returns null.
   */
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(1, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(2, studentIdOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(3, teacherIdOffset, 0); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(4, messageOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(5, stateOffset, 0); }
  public static void addRevertMessage(FlatBufferBuilder builder, int revertMessageOffset) { builder.addOffset(6, revertMessageOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(7, resultOffset, 0); }
  /**
   * endObject writes the vtable and returns the table's offset. That offset is what
   * finishChangeCustomerComplaintReqBuffer or a parent table needs.
   */
  public static int endChangeCustomerComplaintReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangeCustomerComplaintReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
