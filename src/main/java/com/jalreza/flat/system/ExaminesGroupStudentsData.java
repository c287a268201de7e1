/*
 * Nested FlatBuffers table for one student in an exam group, holding five string fields. It is
 * read either through ExaminesGroupData's vector accessor, which positions an instance at each
 * element's table, or from a buffer root. Writers create the five strings, then this table, and
 * pass the resulting offset into the parent's student vector.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ExaminesGroupStudentsData extends Table {
  public static ExaminesGroupStudentsData getRootAsExaminesGroupStudentsData(ByteBuffer _bb) { return getRootAsExaminesGroupStudentsData(_bb, new ExaminesGroupStudentsData()); }
  /**
   * Expects the four bytes at the buffer's position to hold the root offset, and sets
   * little-endian order on the caller's buffer.
   */
  public static ExaminesGroupStudentsData getRootAsExaminesGroupStudentsData(ByteBuffer _bb, ExaminesGroupStudentsData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Repositions this reader in place, which lets a single instance be reused across vector
   * elements.
   */
  public ExaminesGroupStudentsData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Returns null when field 0 was not written, since __offset yields 0 for a missing vtable entry.
   * The other four getters use slots 6 to 12 the same way.
   */
  public String groupId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String studentId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String userName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String portrait() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer portraitAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String firstLetter() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer firstLetterAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }

  public static int createExaminesGroupStudentsData(FlatBufferBuilder builder,
      int groupIdOffset,
      int studentIdOffset,
      int userNameOffset,
      int portraitOffset,
      int firstLetterOffset) {
    // Reserves five slots. The adds run from slot 4 down to 0, but each add names its slot index,
    // so readers find every field whatever the call order.
    builder.startObject(5);
    ExaminesGroupStudentsData.addFirstLetter(builder, firstLetterOffset);
    ExaminesGroupStudentsData.addPortrait(builder, portraitOffset);
    ExaminesGroupStudentsData.addUserName(builder, userNameOffset);
    ExaminesGroupStudentsData.addStudentId(builder, studentIdOffset);
    ExaminesGroupStudentsData.addGroupId(builder, groupIdOffset);
    return ExaminesGroupStudentsData.endExaminesGroupStudentsData(builder);
  }

  public static void startExaminesGroupStudentsData(FlatBufferBuilder builder) { builder.startObject(5); }
  public static void addGroupId(FlatBufferBuilder builder, int groupIdOffset) { builder.addOffset(0, groupIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(1, studentIdOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(2, userNameOffset, 0); }
  public static void addPortrait(FlatBufferBuilder builder, int portraitOffset) { builder.addOffset(3, portraitOffset, 0); }
  /**
   * Passing 0 is the same as leaving the field out, so firstLetter() then reads null.
   */
  public static void addFirstLetter(FlatBufferBuilder builder, int firstLetterOffset) { builder.addOffset(4, firstLetterOffset, 0); }
  public static int endExaminesGroupStudentsData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
