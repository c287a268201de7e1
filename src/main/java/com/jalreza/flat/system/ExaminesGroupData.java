/*
 * Reads and writes a FlatBuffers table for an exam group: six string fields plus a vector of
 * nested ExaminesGroupStudentsData tables. Readers point at a table position in a shared
 * ByteBuffer and find each field through the vtable, so nothing is copied until a string getter
 * decodes it. Writers build every string, each student table and the student vector first. They
 * then pass those offsets to createExaminesGroupData or to the start/add/end calls, since the
 * builder cannot start an object while another is open.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ExaminesGroupData extends Table {
  public static ExaminesGroupData getRootAsExaminesGroupData(ByteBuffer _bb) { return getRootAsExaminesGroupData(_bb, new ExaminesGroupData()); }
  /**
   * Sets the caller's own buffer to little-endian, then adds the root offset stored at the
   * buffer's position to that position to find the table start.
   */
  public static ExaminesGroupData getRootAsExaminesGroupData(ByteBuffer _bb, ExaminesGroupData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ExaminesGroupData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable slots 4 to 14 hold fields 0 to 5, and __offset yields 0 for a field that was never
   * written, which is reported as null rather than an empty string. The AsByteBuffer forms return
   * the undecoded UTF-8 bytes, or null when the field is absent.
   */
  public String groupId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String groupName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String teacherId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacherIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String classType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String year() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String scId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ExaminesGroupStudentsData examinesGroupStudentsData(int j) { return examinesGroupStudentsData(new ExaminesGroupStudentsData(), j); }
  /**
   * Element j is a 4-byte relative offset at the vector start plus j*4, so j=2 reads at +8, and
   * __indirect turns that into the student table's position. j must be below
   * examinesGroupStudentsDataLength(), and passing obj lets a loop reuse one reader.
   */
  public ExaminesGroupStudentsData examinesGroupStudentsData(ExaminesGroupStudentsData obj, int j) { int o = __offset(16); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int examinesGroupStudentsDataLength() { int o = __offset(16); return o != 0 ? __vector_len(o) : 0; }

  public static int createExaminesGroupData(FlatBufferBuilder builder,
      int groupIdOffset,
      int groupNameOffset,
      int teacherIdOffset,
      int classTypeOffset,
      int yearOffset,
      int scIdOffset,
      int examinesGroupStudentsDataOffset) {
    builder.startObject(7);
    ExaminesGroupData.addExaminesGroupStudentsData(builder, examinesGroupStudentsDataOffset);
    ExaminesGroupData.addScId(builder, scIdOffset);
    ExaminesGroupData.addYear(builder, yearOffset);
    ExaminesGroupData.addClassType(builder, classTypeOffset);
    ExaminesGroupData.addTeacherId(builder, teacherIdOffset);
    ExaminesGroupData.addGroupName(builder, groupNameOffset);
    ExaminesGroupData.addGroupId(builder, groupIdOffset);
    return ExaminesGroupData.endExaminesGroupData(builder);
  }

  public static void startExaminesGroupData(FlatBufferBuilder builder) { builder.startObject(7); }
  /**
   * An offset of 0 equals the default, so the builder leaves the field out and groupId() then
   * reads null.
   */
  public static void addGroupId(FlatBufferBuilder builder, int groupIdOffset) { builder.addOffset(0, groupIdOffset, 0); }
  public static void addGroupName(FlatBufferBuilder builder, int groupNameOffset) { builder.addOffset(1, groupNameOffset, 0); }
  public static void addTeacherId(FlatBufferBuilder builder, int teacherIdOffset) { builder.addOffset(2, teacherIdOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(3, classTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(4, yearOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(5, scIdOffset, 0); }
  public static void addExaminesGroupStudentsData(FlatBufferBuilder builder, int examinesGroupStudentsDataOffset) { builder.addOffset(6, examinesGroupStudentsDataOffset, 0); }
  /**
   * The builder fills from back to front, so elements go in from the last index down to keep
   * data[0] first in the finished vector.
   */
  public static int createExaminesGroupStudentsDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startExaminesGroupStudentsDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endExaminesGroupData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
