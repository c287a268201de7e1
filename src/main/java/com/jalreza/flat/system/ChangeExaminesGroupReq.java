/*
 * Reads and writes a FlatBuffers request table of seven optional string fields in slots 0 to 6:
 * group id, type, group name, teacher id, class type, year and scId. Each string accessor looks up
 * its slot in the vtable and decodes UTF-8 on every call, while the AsByteBuffer variants expose
 * the raw bytes without decoding. Writers create every string before startChangeExaminesGroupReq,
 * because the builder rejects string creation while a table is open, then add fields, end the
 * table and finish the buffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExaminesGroupReq extends Table {
  public static ChangeExaminesGroupReq getRootAsChangeExaminesGroupReq(ByteBuffer _bb) { return getRootAsChangeExaminesGroupReq(_bb, new ChangeExaminesGroupReq()); }
  public static ChangeExaminesGroupReq getRootAsChangeExaminesGroupReq(ByteBuffer _bb, ChangeExaminesGroupReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExaminesGroupReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable offsets grow by 2 per slot from 4, so slot 0 is read at 4 and slot 6 (scId) at 16; a
   * missing field gives offset 0 and a null result.
   */
  public String groupId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String type() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String groupName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String teacherId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String classType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String year() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String scId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }

  public static int createChangeExaminesGroupReq(FlatBufferBuilder builder,
      int groupIdOffset,
      int typeOffset,
      int groupNameOffset,
      int teacherIdOffset,
      int classTypeOffset,
      int yearOffset,
      int scIdOffset) {
    // The seven add calls below run in reverse slot order. Each call names its own slot, so the
    // order only changes the byte layout, not which field a reader sees.
    builder.startObject(7);
    ChangeExaminesGroupReq.addScId(builder, scIdOffset);
    ChangeExaminesGroupReq.addYear(builder, yearOffset);
    ChangeExaminesGroupReq.addClassType(builder, classTypeOffset);
    ChangeExaminesGroupReq.addTeacherId(builder, teacherIdOffset);
    ChangeExaminesGroupReq.addGroupName(builder, groupNameOffset);
    ChangeExaminesGroupReq.addType(builder, typeOffset);
    ChangeExaminesGroupReq.addGroupId(builder, groupIdOffset);
    return ChangeExaminesGroupReq.endChangeExaminesGroupReq(builder);
  }

  public static void startChangeExaminesGroupReq(FlatBufferBuilder builder) { builder.startObject(7); }
  /**
   * An offset of 0 equals the default and is not written, so passing 0 leaves the field absent and
   * its reader returns null.
   */
  public static void addGroupId(FlatBufferBuilder builder, int groupIdOffset) { builder.addOffset(0, groupIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(1, typeOffset, 0); }
  public static void addGroupName(FlatBufferBuilder builder, int groupNameOffset) { builder.addOffset(2, groupNameOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(3, teacherIdOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(4, classTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(5, yearOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(6, scIdOffset, 0); }
  public static int endChangeExaminesGroupReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset pointing at the table returned by endChangeExaminesGroupReq; only after
   * this is the buffer readable by getRootAsChangeExaminesGroupReq.
   */
  public static void finishChangeExaminesGroupReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
