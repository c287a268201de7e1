/*
 * Reads and writes a FlatBuffers table of eight optional strings about a student in a class, from
 * classType in slot 0 to firstLetter in slot 7. Getters find each field through the table's vtable
 * and return null when it is absent. Writers must create every string before opening the table,
 * then fill it with createClassStudentData or with startClassStudentData, the add methods and
 * endClassStudentData. Every field is a string, isChecked included, so any flag or number meaning
 * is left to callers.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 班级学生信息
 */
public final class ClassStudentData extends Table {
  public static ClassStudentData getRootAsClassStudentData(ByteBuffer _bb) { return getRootAsClassStudentData(_bb, new ClassStudentData()); }
  /**
   * Sets the caller's buffer to little-endian and reads the root offset at its current position,
   * so position 0 holding 16 puts the table at 16. Passing obj reuses one instance instead of
   * allocating a new one.
   */
  public static ClassStudentData getRootAsClassStudentData(ByteBuffer _bb, ClassStudentData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ClassStudentData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Here classType is slot 0 and year is slot 1, the reverse of ClassData, so a buffer must be
   * read with the type that wrote it.
   */
  public String classType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String year() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String scId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String userName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String isChecked() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isCheckedAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String portrait() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer portraitAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String studentId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * Offset 18 is slot 7 (4 + 2 × 7), the last of the eight slots reserved by startObject(8).
   */
  public String firstLetter() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer firstLetterAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  public static int createClassStudentData(FlatBufferBuilder builder,
      int classTypeOffset,
      int yearOffset,
      int scIdOffset,
      int userNameOffset,
      int isCheckedOffset,
      int portraitOffset,
      int studentIdOffset,
      int firstLetterOffset) {
    // The 8 is the slot count, so every slot written must be below it. Adding firstLetter first
    // and classType last moves no value, because each add names its slot. An offset of 0 equals
    // the default and is skipped, so that getter reads null.
    builder.startObject(8);
    ClassStudentData.addFirstLetter(builder, firstLetterOffset);
    ClassStudentData.addStudentId(builder, studentIdOffset);
    ClassStudentData.addPortrait(builder, portraitOffset);
    ClassStudentData.addIsChecked(builder, isCheckedOffset);
    ClassStudentData.addUserName(builder, userNameOffset);
    ClassStudentData.addScId(builder, scIdOffset);
    ClassStudentData.addYear(builder, yearOffset);
    ClassStudentData.addClassType(builder, classTypeOffset);
    return ClassStudentData.endClassStudentData(builder);
  }

  public static void startClassStudentData(FlatBufferBuilder builder) { builder.startObject(8); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(0, classTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(1, yearOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(2, scIdOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(3, userNameOffset, 0); }
  public static void addIsChecked(FlatBufferBuilder builder, int isCheckedOffset) { builder.addOffset(4, isCheckedOffset, 0); }
  public static void addPortrait(FlatBufferBuilder builder, int portraitOffset) { builder.addOffset(5, portraitOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(6, studentIdOffset, 0); }
  public static void addFirstLetter(FlatBufferBuilder builder, int firstLetterOffset) { builder.addOffset(7, firstLetterOffset, 0); }
  public static int endClassStudentData(FlatBufferBuilder builder) {
    // Returns the table's offset inside this builder, either to be stored in a parent table or to
    // be passed to builder.finish.
    int o = builder.endObject();
    return o;
  }
}
