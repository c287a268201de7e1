/*
 * Holds a FlatBuffers table of three optional strings (year, class type and grade) with readers
 * that return null for unset fields and builders that store string offsets in slots 0 to 2. All
 * three string offsets must be created before the table is opened, because the builder forbids
 * nesting.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class GetTeacherGradeClassData extends Table {
  public static GetTeacherGradeClassData getRootAsGetTeacherGradeClassData(ByteBuffer _bb) { return getRootAsGetTeacherGradeClassData(_bb, new GetTeacherGradeClassData()); }
  public static GetTeacherGradeClassData getRootAsGetTeacherGradeClassData(ByteBuffer _bb, GetTeacherGradeClassData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public GetTeacherGradeClassData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Reads vtable offset 4 (slot 0); classType and grade read 6 and 8.
   */
  public String year() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String classType() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String grade() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createGetTeacherGradeClassData(FlatBufferBuilder builder,
      int yearOffset,
      int classTypeOffset,
      int gradeOffset) {
    // Reserves three slots, one per field, matching indices 0 to 2 in the add methods.
    builder.startObject(3);
    // Slots are fixed by index, so filling grade first still places it in slot 2; an offset of 0
    // omits the field.
    GetTeacherGradeClassData.addGrade(builder, gradeOffset);
    GetTeacherGradeClassData.addClassType(builder, classTypeOffset);
    GetTeacherGradeClassData.addYear(builder, yearOffset);
    return GetTeacherGradeClassData.endGetTeacherGradeClassData(builder);
  }

  public static void startGetTeacherGradeClassData(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(0, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(1, classTypeOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(2, gradeOffset, 0); }
  public static int endGetTeacherGradeClassData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
