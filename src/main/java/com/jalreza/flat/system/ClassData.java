/*
 * Reads and writes a FlatBuffers table of three optional strings, year, grade and classType, kept
 * in slots 0, 1 and 2. Readers bind an instance to a buffer with getRootAsClassData or __init and
 * then call the getters. Writers build the strings first and pass their offsets to
 * createClassData, or call startClassData, the add methods and endClassData in that order.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 班级 年级 类别名称
 */
public final class ClassData extends Table {
  public static ClassData getRootAsClassData(ByteBuffer _bb) { return getRootAsClassData(_bb, new ClassData()); }
  /**
   * Switches the caller's own buffer to little-endian. It then adds the root offset stored at the
   * current position to that position, so position 8 holding 12 puts the table at 20.
   */
  public static ClassData getRootAsClassData(ByteBuffer _bb, ClassData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ClassData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable offset 4 is slot 0, since the offset is 4 + 2 × slot. A field that was never written
   * gives offset 0, and the getter returns null.
   */
  public String year() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String grade() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String classType() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createClassData(FlatBufferBuilder builder,
      int yearOffset,
      int gradeOffset,
      int classTypeOffset) {
    builder.startObject(3);
    ClassData.addClassType(builder, classTypeOffset);
    ClassData.addGrade(builder, gradeOffset);
    ClassData.addYear(builder, yearOffset);
    return ClassData.endClassData(builder);
  }

  public static void startClassData(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(0, yearOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(1, gradeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(2, classTypeOffset, 0); }
  public static int endClassData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
