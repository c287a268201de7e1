/*
 * Reads and writes a FlatBuffers request table holding two optional strings, a teacher id and
 * scId. The sender creates both strings, builds the table and calls
 * finishGetTeacherGradeClassReqBuffer. The receiver reads it back with
 * getRootAsGetTeacherGradeClassReq and gets null for a field that was not set.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class GetTeacherGradeClassReq extends Table {
  public static GetTeacherGradeClassReq getRootAsGetTeacherGradeClassReq(ByteBuffer _bb) { return getRootAsGetTeacherGradeClassReq(_bb, new GetTeacherGradeClassReq()); }
  public static GetTeacherGradeClassReq getRootAsGetTeacherGradeClassReq(ByteBuffer _bb, GetTeacherGradeClassReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public GetTeacherGradeClassReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String teacherId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Slot 1 sits at vtable offset 6; a 0 from __offset means scId was omitted.
   */
  public String scId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }

  public static int createGetTeacherGradeClassReq(FlatBufferBuilder builder,
      int teacherIdOffset,
      int scIdOffset) {
    // Two slots are reserved for the two fields at indices 0 and 1.
    builder.startObject(2);
    GetTeacherGradeClassReq.addScId(builder, scIdOffset);
    GetTeacherGradeClassReq.addTeacherId(builder, teacherIdOffset);
    return GetTeacherGradeClassReq.endGetTeacherGradeClassReq(builder);
  }

  public static void startGetTeacherGradeClassReq(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(0, teacherIdOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(1, scIdOffset, 0); }
  public static int endGetTeacherGradeClassReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Records the table offset as the buffer root so the reader can locate it.
   */
  public static void finishGetTeacherGradeClassReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
