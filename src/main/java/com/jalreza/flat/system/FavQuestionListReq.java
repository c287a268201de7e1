/*
 * Reads and writes a FlatBuffers request table of eight optional strings: a user id, grade and
 * subject filters, title, chapter, section, and start and end values. A sender builds the strings,
 * adds them between startFavQuestionListReq and endFavQuestionListReq (or calls
 * createFavQuestionListReq), then calls finishFavQuestionListReqBuffer. The receiver passes the
 * finished bytes to getRootAsFavQuestionListReq and reads each field, getting null for any field
 * never written.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class FavQuestionListReq extends Table {
  public static FavQuestionListReq getRootAsFavQuestionListReq(ByteBuffer _bb) { return getRootAsFavQuestionListReq(_bb, new FavQuestionListReq()); }
  /**
   * Reuses the given accessor instead of allocating one, which helps when many buffers are read in
   * a loop; the returned object reads straight from the buffer, so later writes to the buffer
   * change what it returns.
   */
  public static FavQuestionListReq getRootAsFavQuestionListReq(ByteBuffer _bb, FavQuestionListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FavQuestionListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String userId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the UTF-8 bytes of userId without decoding them into a String, or null when the field is
   * absent; the 1 is the size of one element in bytes.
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
  /**
   * Slot 6 maps to vtable offset 4 + 2 × 6 = 16, and end in slot 7 maps to 18.
   */
  public String start() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String end() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  /**
   * Passing 0 for any offset leaves that filter out of the table, because 0 matches the default
   * given to addOffset.
   */
  public static int createFavQuestionListReq(FlatBufferBuilder builder,
      int userIdOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int titleOffset,
      int chapterOffset,
      int sectionOffset,
      int startOffset,
      int endOffset) {
    builder.startObject(8);
    FavQuestionListReq.addEnd(builder, endOffset);
    FavQuestionListReq.addStart(builder, startOffset);
    FavQuestionListReq.addSection(builder, sectionOffset);
    FavQuestionListReq.addChapter(builder, chapterOffset);
    FavQuestionListReq.addTitle(builder, titleOffset);
    FavQuestionListReq.addSubjectType(builder, subjectTypeOffset);
    FavQuestionListReq.addGradeType(builder, gradeTypeOffset);
    FavQuestionListReq.addUserId(builder, userIdOffset);
    return FavQuestionListReq.endFavQuestionListReq(builder);
  }

  /**
   * Eight slots are reserved, so every add below must use an index from 0 to 7.
   */
  public static void startFavQuestionListReq(FlatBufferBuilder builder) { builder.startObject(8); }
  public static void addUserId(FlatBufferBuilder builder, int userIdOffset) { builder.addOffset(0, userIdOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(1, gradeTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(2, subjectTypeOffset, 0); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(3, titleOffset, 0); }
  public static void addChapter(FlatBufferBuilder builder, int chapterOffset) { builder.addOffset(4, chapterOffset, 0); }
  public static void addSection(FlatBufferBuilder builder, int sectionOffset) { builder.addOffset(5, sectionOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(6, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(7, endOffset, 0); }
  public static int endFavQuestionListReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset in front of the table; the builder's dataBuffer then starts where
   * getRootAsFavQuestionListReq expects to read that offset.
   */
  public static void finishFavQuestionListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
