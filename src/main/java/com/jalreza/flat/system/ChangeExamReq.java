/*
 * Stores an exam-change request as a table of seven strings in slots 0 to 7. Readers take it from
 * getRootAsChangeExamReq and get null for any missing field. Writers create all seven strings
 * before opening the table. They then call createChangeExamReq or the start, add and end methods,
 * and finish with finishChangeExamReqBuffer. Dates are kept as plain strings, and no method here
 * parses or checks them.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExamReq extends Table {
  public static ChangeExamReq getRootAsChangeExamReq(ByteBuffer _bb) { return getRootAsChangeExamReq(_bb, new ChangeExamReq()); }
  /**
   * Sets the buffer to little-endian as a side effect. A caller that shares the buffer sees that
   * order afterwards.
   */
  public static ChangeExamReq getRootAsChangeExamReq(ByteBuffer _bb, ChangeExamReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExamReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot 0 maps to vtable offset 4. __string follows the stored offset and decodes the UTF-8 bytes
   * into a new String on each call.
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String type() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String paperScoreId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperScoreIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String groupId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * Returns the date exactly as it was written, or null. Any format rules belong to the code that
   * builds or consumes it.
   */
  public String startDate() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startDateAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String endDate() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endDateAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String message() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }

  public static int createChangeExamReq(FlatBufferBuilder builder,
      int examIdOffset,
      int typeOffset,
      int paperScoreIdOffset,
      int groupIdOffset,
      int startDateOffset,
      int endDateOffset,
      int messageOffset) {
    // The 7 reserves one vtable entry per field, slots 0 to 6.
    builder.startObject(7);
    ChangeExamReq.addMessage(builder, messageOffset);
    ChangeExamReq.addEndDate(builder, endDateOffset);
    ChangeExamReq.addStartDate(builder, startDateOffset);
    ChangeExamReq.addGroupId(builder, groupIdOffset);
    ChangeExamReq.addPaperScoreId(builder, paperScoreIdOffset);
    ChangeExamReq.addType(builder, typeOffset);
    // examId is added last because the fields go in from the highest slot down. The slot numbers
    // alone decide where each reader looks.
    ChangeExamReq.addExamId(builder, examIdOffset);
    return ChangeExamReq.endChangeExamReq(builder);
  }

  public static void startChangeExamReq(FlatBufferBuilder builder) { builder.startObject(7); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(1, typeOffset, 0); }
  public static void addPaperScoreId(FlatBufferBuilder builder, int paperScoreIdOffset) { builder.addOffset(2, paperScoreIdOffset, 0); }
  public static void addGroupId(FlatBufferBuilder builder, int groupIdOffset) { builder.addOffset(3, groupIdOffset, 0); }
  public static void addStartDate(FlatBufferBuilder builder, int startDateOffset) { builder.addOffset(4, startDateOffset, 0); }
  public static void addEndDate(FlatBufferBuilder builder, int endDateOffset) { builder.addOffset(5, endDateOffset, 0); }
  /**
   * Slot 6 maps to vtable offset 16, which matches message(). A zero offset omits the field.
   */
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(6, messageOffset, 0); }
  public static int endChangeExamReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset so that getRootAsChangeExamReq can locate the table. Nothing may be
   * added to this builder after finishing.
   */
  public static void finishChangeExamReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
