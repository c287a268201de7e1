/*
 * Reads and writes a FlatBuffers table of five optional strings. classType, year, scId and
 * userName sit in slots 0 to 3, the same slots ClassStudentData uses, and teacherId sits in slot
 * 4. Of these four tables it is the only one with its own finish helper, so it can be built as a
 * whole buffer and read back with getRootAsClassStudentReq.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 班级学生信息
 */
public final class ClassStudentReq extends Table {
  public static ClassStudentReq getRootAsClassStudentReq(ByteBuffer _bb) { return getRootAsClassStudentReq(_bb, new ClassStudentReq()); }
  /**
   * Reads the root offset at the buffer's position after forcing little-endian order. This expects
   * a buffer sealed by finishClassStudentReqBuffer or builder.finish, since the first int must
   * point at this table.
   */
  public static ClassStudentReq getRootAsClassStudentReq(ByteBuffer _bb, ClassStudentReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ClassStudentReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String classType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String year() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String scId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String userName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * Slot 4 holds teacherId here, while ClassStudentData keeps isChecked in slot 4, so the two
   * layouts differ from this field on.
   */
  public String teacherId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }

  public static int createClassStudentReq(FlatBufferBuilder builder,
      int classTypeOffset,
      int yearOffset,
      int scIdOffset,
      int userNameOffset,
      int teacherIdOffset) {
    // The 5 reserves slots 0 to 4. All five strings must already exist in the builder, because no
    // string can be built while this table is open.
    builder.startObject(5);
    ClassStudentReq.addTeacherId(builder, teacherIdOffset);
    ClassStudentReq.addUserName(builder, userNameOffset);
    ClassStudentReq.addScId(builder, scIdOffset);
    ClassStudentReq.addYear(builder, yearOffset);
    ClassStudentReq.addClassType(builder, classTypeOffset);
    return ClassStudentReq.endClassStudentReq(builder);
  }

  public static void startClassStudentReq(FlatBufferBuilder builder) { builder.startObject(5); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(0, classTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(1, yearOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(2, scIdOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(3, userNameOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(4, teacherIdOffset, 0); }
  public static int endClassStudentReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset in front of the table so getRootAsClassStudentReq can find it. Call it
   * once, after endClassStudentReq, and then take the finished bytes from the builder.
   */
  public static void finishClassStudentReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
