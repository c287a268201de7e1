/*
 * Reads and writes a FlatBuffers request table of eight optional strings in slots 0 to 7: group
 * id, type, a student id string, group name, teacher id, scId, year and class type. Its slot order
 * differs from the group request's: scId, year and class type sit in slots 5, 6 and 7 here.
 * Readers wrap a finished buffer with getRootAsChangeExaminesGroupStudentsReq. Writers create all
 * eight strings, add them between the start and end calls, and then finish the buffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExaminesGroupStudentsReq extends Table {
  public static ChangeExaminesGroupStudentsReq getRootAsChangeExaminesGroupStudentsReq(ByteBuffer _bb) { return getRootAsChangeExaminesGroupStudentsReq(_bb, new ChangeExaminesGroupStudentsReq()); }
  /**
   * Reusing obj avoids a new wrapper per message. The call also sets the buffer's byte order to
   * little-endian, which persists for the caller.
   */
  public static ChangeExaminesGroupStudentsReq getRootAsChangeExaminesGroupStudentsReq(ByteBuffer _bb, ChangeExaminesGroupStudentsReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExaminesGroupStudentsReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String groupId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String type() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * Slot 2 sits at vtable offset 8 (4 + 2 × 2); the value is returned as a single string and
   * decoded anew on each call.
   */
  public String studentIdStr() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view over the string's bytes with element size 1, or null when the field is absent,
   * so callers can avoid UTF-8 decoding.
   */
  public ByteBuffer studentIdStrAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String groupName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupNameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String teacherId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String scId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String year() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String classType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  public static int createChangeExaminesGroupStudentsReq(FlatBufferBuilder builder,
      int groupIdOffset,
      int typeOffset,
      int studentIdStrOffset,
      int groupNameOffset,
      int teacherIdOffset,
      int scIdOffset,
      int yearOffset,
      int classTypeOffset) {
    // Eight slots are reserved to match slots 0 to 7 used by the add methods. The adds below go
    // from slot 7 down to slot 0, and each names its slot explicitly.
    builder.startObject(8);
    ChangeExaminesGroupStudentsReq.addClassType(builder, classTypeOffset);
    ChangeExaminesGroupStudentsReq.addYear(builder, yearOffset);
    ChangeExaminesGroupStudentsReq.addScId(builder, scIdOffset);
    ChangeExaminesGroupStudentsReq.addTeacherId(builder, teacherIdOffset);
    ChangeExaminesGroupStudentsReq.addGroupName(builder, groupNameOffset);
    ChangeExaminesGroupStudentsReq.addStudentIdStr(builder, studentIdStrOffset);
    ChangeExaminesGroupStudentsReq.addType(builder, typeOffset);
    ChangeExaminesGroupStudentsReq.addGroupId(builder, groupIdOffset);
    return ChangeExaminesGroupStudentsReq.endChangeExaminesGroupStudentsReq(builder);
  }

  public static void startChangeExaminesGroupStudentsReq(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * Each add method stores an offset returned earlier by the same builder; passing 0 leaves the
   * field unset.
   */
  public static void addGroupId(FlatBufferBuilder builder, int groupIdOffset) { builder.addOffset(0, groupIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(1, typeOffset, 0); }
  public static void addStudentIdStr(FlatBufferBuilder builder, int studentIdStrOffset) { builder.addOffset(2, studentIdStrOffset, 0); }
  public static void addGroupName(FlatBufferBuilder builder, int groupNameOffset) { builder.addOffset(3, groupNameOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(4, teacherIdOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(5, scIdOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(6, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(7, classTypeOffset, 0); }
  public static int endChangeExaminesGroupStudentsReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangeExaminesGroupStudentsReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
