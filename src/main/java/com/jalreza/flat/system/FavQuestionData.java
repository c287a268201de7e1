/*
 * Reads and writes a FlatBuffers table of eight optional string fields describing a favorited
 * question. getRootAsFavQuestionData points an accessor at the table inside a byte buffer, and
 * each getter finds its field through the table's vtable. Writing needs every string offset built
 * on a FlatBufferBuilder first. After that, either call createFavQuestionData or call start, the
 * add methods and end in that order; the returned int is the table's offset inside that builder.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class FavQuestionData extends Table {
  public static FavQuestionData getRootAsFavQuestionData(ByteBuffer _bb) { return getRootAsFavQuestionData(_bb, new FavQuestionData()); }
  /**
   * Sets the buffer to little-endian and adds the root offset stored at the current position to
   * that position, so position 8 holding 12 gives a table at 20; the caller's buffer keeps the
   * changed byte order.
   */
  public static FavQuestionData getRootAsFavQuestionData(ByteBuffer _bb, FavQuestionData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FavQuestionData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * The vtable offset is 4 plus twice the slot index, so slot 0 is 4 and favDate's slot 7 is 18;
   * __offset returns 0 for an absent field, hence null.
   */
  public String title() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer titleAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String questionId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String questionType() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionTypeAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String gradeType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String subjectType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String chapterName() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterNameAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String sectionName() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionNameAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String favDate() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer favDateAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  /**
   * The add calls work in any order because each names its own slot index; an offset of 0 equals
   * the default, so that field is not written and reads back as null.
   */
  public static int createFavQuestionData(FlatBufferBuilder builder,
      int titleOffset,
      int questionIdOffset,
      int questionTypeOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int chapterNameOffset,
      int sectionNameOffset,
      int favDateOffset) {
    builder.startObject(8);
    FavQuestionData.addFavDate(builder, favDateOffset);
    FavQuestionData.addSectionName(builder, sectionNameOffset);
    FavQuestionData.addChapterName(builder, chapterNameOffset);
    FavQuestionData.addSubjectType(builder, subjectTypeOffset);
    FavQuestionData.addGradeType(builder, gradeTypeOffset);
    FavQuestionData.addQuestionType(builder, questionTypeOffset);
    FavQuestionData.addQuestionId(builder, questionIdOffset);
    FavQuestionData.addTitle(builder, titleOffset);
    return FavQuestionData.endFavQuestionData(builder);
  }

  /**
   * While the table is open the builder refuses to create strings, so every string offset must
   * exist before this call and before endFavQuestionData closes the table.
   */
  public static void startFavQuestionData(FlatBufferBuilder builder) { builder.startObject(8); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(0, titleOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(1, questionIdOffset, 0); }
  public static void addQuestionType(FlatBufferBuilder builder, int questionTypeOffset) { builder.addOffset(2, questionTypeOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(3, gradeTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(4, subjectTypeOffset, 0); }
  public static void addChapterName(FlatBufferBuilder builder, int chapterNameOffset) { builder.addOffset(5, chapterNameOffset, 0); }
  public static void addSectionName(FlatBufferBuilder builder, int sectionNameOffset) { builder.addOffset(6, sectionNameOffset, 0); }
  public static void addFavDate(FlatBufferBuilder builder, int favDateOffset) { builder.addOffset(7, favDateOffset, 0); }
  /**
   * Writes the vtable and returns the table's offset, ready to be stored in a parent table or
   * passed to the builder's finish.
   */
  public static int endFavQuestionData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
