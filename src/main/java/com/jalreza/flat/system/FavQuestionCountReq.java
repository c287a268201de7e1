/*
 * Request table of six string fields, read in place from a FlatBuffers buffer and written with
 * FlatBufferBuilder. A sender creates all six strings, then the table, then finishes the buffer so
 * the receiver can find the table with getRootAsFavQuestionCountReq. Each getter decodes its
 * string only when called.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FavQuestionCountReq extends Table {
  public static FavQuestionCountReq getRootAsFavQuestionCountReq(ByteBuffer _bb) { return getRootAsFavQuestionCountReq(_bb, new FavQuestionCountReq()); }
  /**
   * Sets the given buffer to little-endian order and finds the root table at the stored offset
   * plus the current position.
   */
  public static FavQuestionCountReq getRootAsFavQuestionCountReq(ByteBuffer _bb, FavQuestionCountReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FavQuestionCountReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable slots 4 through 14 map to fields 0 through 5, and any field never written reads as
   * null.
   */
  public String userId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw UTF-8 bytes as a buffer view, or null if the field is absent, without building a
   * String.
   */
  public ByteBuffer userIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String gradeType() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String subjectType() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String title() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer titleAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String chapter() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String section() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }

  public static int createFavQuestionCountReq(FlatBufferBuilder builder,
      int userIdOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int titleOffset,
      int chapterOffset,
      int sectionOffset) {
    // All six string offsets must already exist. Fields are added from slot 5 down to 0, and since
    // the vtable records where each slot's value lies, readers find the fields whatever the order.
    builder.startObject(6);
    FavQuestionCountReq.addSection(builder, sectionOffset);
    FavQuestionCountReq.addChapter(builder, chapterOffset);
    FavQuestionCountReq.addTitle(builder, titleOffset);
    FavQuestionCountReq.addSubjectType(builder, subjectTypeOffset);
    FavQuestionCountReq.addGradeType(builder, gradeTypeOffset);
    FavQuestionCountReq.addUserId(builder, userIdOffset);
    return FavQuestionCountReq.endFavQuestionCountReq(builder);
  }

  public static void startFavQuestionCountReq(FlatBufferBuilder builder) { builder.startObject(6); }
  /**
   * An offset of 0 is treated as absent, and userId() then returns null.
   */
  public static void addUserId(FlatBufferBuilder builder, int userIdOffset) { builder.addOffset(0, userIdOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(1, gradeTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(2, subjectTypeOffset, 0); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(3, titleOffset, 0); }
  public static void addChapter(FlatBufferBuilder builder, int chapterOffset) { builder.addOffset(4, chapterOffset, 0); }
  public static void addSection(FlatBufferBuilder builder, int sectionOffset) { builder.addOffset(5, sectionOffset, 0); }
  public static int endFavQuestionCountReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Must follow endFavQuestionCountReq. It writes the leading root offset that
   * getRootAsFavQuestionCountReq later follows to reach the table.
   */
  public static void finishFavQuestionCountReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
