/*
 * Holds an exam record as a FlatBuffers table: thirty string fields plus a vector of MediaData
 * tables, read in place from a little-endian buffer. Reading starts with
 * getRootAsStudentQtiExamData; after that each accessor finds its field through the vtable and
 * decodes it only when called. Building runs the other way. All strings, and the media vector of
 * MediaData tables built earlier, are created on the builder first. Then createStudentQtiExamData,
 * or startStudentQtiExamData with the addX calls and endStudentQtiExamData, assembles the table
 * and returns its offset. That offset must then go to builder.finish, or into a parent table,
 * before a reader can reach it.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentQtiExamData extends Table {
  public static StudentQtiExamData getRootAsStudentQtiExamData(ByteBuffer _bb) { return getRootAsStudentQtiExamData(_bb, new StudentQtiExamData()); }
  /**
   * Sets little-endian order on the given buffer, reads the root offset at its current position
   * and adds the position to find the table. obj is reinitialised rather than allocated, so one
   * instance can be reused across buffers.
   */
  public static StudentQtiExamData getRootAsStudentQtiExamData(ByteBuffer _bb, StudentQtiExamData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Points this accessor at a table starting at _i in _bb. Every later read is relative to bb_pos,
   * so calling this again retargets the same object.
   */
  public StudentQtiExamData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Field slot n lives at vtable offset 4 + 2n, so type is slot 0 at offset 4 and message, slot
   * 30, is at 64. Absent fields, including any added with offset 0, read as null.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a ByteBuffer view over the raw UTF-8 bytes of the string within the table's buffer, or
   * null when the field is absent.
   */
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String examId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String examName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String creatorId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String creatorName() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorNameAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String body() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bodyAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String examType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String year() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String gradeType() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String classType() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public String subjectType() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public String isFinished() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isFinishedAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public String useCard() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer useCardAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public String grade() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public String chapterId() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterIdAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  public String sectionId() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionIdAsByteBuffer() { return __vector_as_bytebuffer(34, 1); }
  public String chapterName() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterNameAsByteBuffer() { return __vector_as_bytebuffer(36, 1); }
  public String sectionName() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionNameAsByteBuffer() { return __vector_as_bytebuffer(38, 1); }
  public String knowledge() { int o = __offset(40); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer knowledgeAsByteBuffer() { return __vector_as_bytebuffer(40, 1); }
  public String examState() { int o = __offset(42); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examStateAsByteBuffer() { return __vector_as_bytebuffer(42, 1); }
  public String paperIdStr() { int o = __offset(44); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdStrAsByteBuffer() { return __vector_as_bytebuffer(44, 1); }
  public String startTime() { int o = __offset(46); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startTimeAsByteBuffer() { return __vector_as_bytebuffer(46, 1); }
  public String endTime() { int o = __offset(48); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endTimeAsByteBuffer() { return __vector_as_bytebuffer(48, 1); }
  public String createTime() { int o = __offset(50); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer createTimeAsByteBuffer() { return __vector_as_bytebuffer(50, 1); }
  /**
   * Allocates a new MediaData on each call; in loops, use the overload that takes a reusable
   * instance.
   */
  public MediaData media(int j) { return media(new MediaData(), j); }
  /**
   * Slot 24 holds an offset to a vector of 4-byte offsets. __vector gives the first element, j * 4
   * steps to element j, and __indirect follows it to the MediaData table; for j = 2 the element
   * sits 8 bytes past the vector start. j is not range-checked, so it must lie between 0 and
   * mediaLength() - 1. Returns null when the vector is absent.
   */
  public MediaData media(MediaData obj, int j) { int o = __offset(52); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both for an absent vector and for an empty one, so a loop up to this length works
   * either way.
   */
  public int mediaLength() { int o = __offset(52); return o != 0 ? __vector_len(o) : 0; }
  public String questionRandom() { int o = __offset(54); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionRandomAsByteBuffer() { return __vector_as_bytebuffer(54, 1); }
  public String choiseRandom() { int o = __offset(56); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer choiseRandomAsByteBuffer() { return __vector_as_bytebuffer(56, 1); }
  public String examinesWays() { int o = __offset(58); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examinesWaysAsByteBuffer() { return __vector_as_bytebuffer(58, 1); }
  public String paperScoreId() { int o = __offset(60); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperScoreIdAsByteBuffer() { return __vector_as_bytebuffer(60, 1); }
  public String reviewOther() { int o = __offset(62); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer reviewOtherAsByteBuffer() { return __vector_as_bytebuffer(62, 1); }
  public String message() { int o = __offset(64); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(64, 1); }

  /**
   * All thirty-one arguments must be offsets produced earlier by this builder, because creating
   * strings or vectors while the object is open is rejected. Passing 0 for any of them leaves that
   * field out, and it then reads back as null or length 0.
   */
  public static int createStudentQtiExamData(FlatBufferBuilder builder,
      int typeOffset,
      int examIdOffset,
      int examNameOffset,
      int creatorIdOffset,
      int creatorNameOffset,
      int bodyOffset,
      int examTypeOffset,
      int yearOffset,
      int gradeTypeOffset,
      int classTypeOffset,
      int subjectTypeOffset,
      int isFinishedOffset,
      int useCardOffset,
      int gradeOffset,
      int chapterIdOffset,
      int sectionIdOffset,
      int chapterNameOffset,
      int sectionNameOffset,
      int knowledgeOffset,
      int examStateOffset,
      int paperIdStrOffset,
      int startTimeOffset,
      int endTimeOffset,
      int createTimeOffset,
      int mediaOffset,
      int questionRandomOffset,
      int choiseRandomOffset,
      int examinesWaysOffset,
      int paperScoreIdOffset,
      int reviewOtherOffset,
      int messageOffset) {
    // The count of 31 sizes the vtable for slots 0 through 30. Fields are then added from slot 30
    // down to slot 0. This order does not affect readers, because each slot is found through the
    // vtable.
    builder.startObject(31);
    StudentQtiExamData.addMessage(builder, messageOffset);
    StudentQtiExamData.addReviewOther(builder, reviewOtherOffset);
    StudentQtiExamData.addPaperScoreId(builder, paperScoreIdOffset);
    StudentQtiExamData.addExaminesWays(builder, examinesWaysOffset);
    StudentQtiExamData.addChoiseRandom(builder, choiseRandomOffset);
    StudentQtiExamData.addQuestionRandom(builder, questionRandomOffset);
    StudentQtiExamData.addMedia(builder, mediaOffset);
    StudentQtiExamData.addCreateTime(builder, createTimeOffset);
    StudentQtiExamData.addEndTime(builder, endTimeOffset);
    StudentQtiExamData.addStartTime(builder, startTimeOffset);
    StudentQtiExamData.addPaperIdStr(builder, paperIdStrOffset);
    StudentQtiExamData.addExamState(builder, examStateOffset);
    StudentQtiExamData.addKnowledge(builder, knowledgeOffset);
    StudentQtiExamData.addSectionName(builder, sectionNameOffset);
    StudentQtiExamData.addChapterName(builder, chapterNameOffset);
    StudentQtiExamData.addSectionId(builder, sectionIdOffset);
    StudentQtiExamData.addChapterId(builder, chapterIdOffset);
    StudentQtiExamData.addGrade(builder, gradeOffset);
    StudentQtiExamData.addUseCard(builder, useCardOffset);
    StudentQtiExamData.addIsFinished(builder, isFinishedOffset);
    StudentQtiExamData.addSubjectType(builder, subjectTypeOffset);
    StudentQtiExamData.addClassType(builder, classTypeOffset);
    StudentQtiExamData.addGradeType(builder, gradeTypeOffset);
    StudentQtiExamData.addYear(builder, yearOffset);
    StudentQtiExamData.addExamType(builder, examTypeOffset);
    StudentQtiExamData.addBody(builder, bodyOffset);
    StudentQtiExamData.addCreatorName(builder, creatorNameOffset);
    StudentQtiExamData.addCreatorId(builder, creatorIdOffset);
    StudentQtiExamData.addExamName(builder, examNameOffset);
    StudentQtiExamData.addExamId(builder, examIdOffset);
    StudentQtiExamData.addType(builder, typeOffset);
    return StudentQtiExamData.endStudentQtiExamData(builder);
  }

  /**
   * Opens the table for manual building. Call any of the addX methods next, in any order, and
   * close with endStudentQtiExamData before creating any other string, vector or table.
   */
  public static void startStudentQtiExamData(FlatBufferBuilder builder) { builder.startObject(31); }
  /**
   * With a default of 0, addOffset skips the field entirely when typeOffset is 0. The vtable entry
   * then stays 0 and type() returns null.
   */
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(1, examIdOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(2, examNameOffset, 0); }
  public static void addCreatorId(FlatBufferBuilder builder, int creatorIdOffset) { builder.addOffset(3, creatorIdOffset, 0); }
  public static void addCreatorName(FlatBufferBuilder builder, int creatorNameOffset) { builder.addOffset(4, creatorNameOffset, 0); }
  public static void addBody(FlatBufferBuilder builder, int bodyOffset) { builder.addOffset(5, bodyOffset, 0); }
  public static void addExamType(FlatBufferBuilder builder, int examTypeOffset) { builder.addOffset(6, examTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(7, yearOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(8, gradeTypeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(9, classTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(10, subjectTypeOffset, 0); }
  public static void addIsFinished(FlatBufferBuilder builder, int isFinishedOffset) { builder.addOffset(11, isFinishedOffset, 0); }
  public static void addUseCard(FlatBufferBuilder builder, int useCardOffset) { builder.addOffset(12, useCardOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(13, gradeOffset, 0); }
  public static void addChapterId(FlatBufferBuilder builder, int chapterIdOffset) { builder.addOffset(14, chapterIdOffset, 0); }
  public static void addSectionId(FlatBufferBuilder builder, int sectionIdOffset) { builder.addOffset(15, sectionIdOffset, 0); }
  public static void addChapterName(FlatBufferBuilder builder, int chapterNameOffset) { builder.addOffset(16, chapterNameOffset, 0); }
  public static void addSectionName(FlatBufferBuilder builder, int sectionNameOffset) { builder.addOffset(17, sectionNameOffset, 0); }
  public static void addKnowledge(FlatBufferBuilder builder, int knowledgeOffset) { builder.addOffset(18, knowledgeOffset, 0); }
  public static void addExamState(FlatBufferBuilder builder, int examStateOffset) { builder.addOffset(19, examStateOffset, 0); }
  public static void addPaperIdStr(FlatBufferBuilder builder, int paperIdStrOffset) { builder.addOffset(20, paperIdStrOffset, 0); }
  public static void addStartTime(FlatBufferBuilder builder, int startTimeOffset) { builder.addOffset(21, startTimeOffset, 0); }
  public static void addEndTime(FlatBufferBuilder builder, int endTimeOffset) { builder.addOffset(22, endTimeOffset, 0); }
  public static void addCreateTime(FlatBufferBuilder builder, int createTimeOffset) { builder.addOffset(23, createTimeOffset, 0); }
  /**
   * mediaOffset must come from createMediaVector, or from startMediaVector followed by endVector,
   * and must be built before the table is started.
   */
  public static void addMedia(FlatBufferBuilder builder, int mediaOffset) { builder.addOffset(24, mediaOffset, 0); }
  /**
   * Each entry in data is the offset of a MediaData table that is already built. The builder
   * writes back to front, so entries are added from the last index down: for data {a, b, c} it
   * adds c, b, then a, and media(0) reads a. Returns the vector's offset for addMedia; an empty
   * array gives a zero-length vector rather than an absent one.
   */
  public static int createMediaVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * For building the vector by hand. After this call, add exactly numElems element offsets with
   * builder.addOffset in reverse order, then call builder.endVector to get the offset for
   * addMedia.
   */
  public static void startMediaVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addQuestionRandom(FlatBufferBuilder builder, int questionRandomOffset) { builder.addOffset(25, questionRandomOffset, 0); }
  public static void addChoiseRandom(FlatBufferBuilder builder, int choiseRandomOffset) { builder.addOffset(26, choiseRandomOffset, 0); }
  public static void addExaminesWays(FlatBufferBuilder builder, int examinesWaysOffset) { builder.addOffset(27, examinesWaysOffset, 0); }
  public static void addPaperScoreId(FlatBufferBuilder builder, int paperScoreIdOffset) { builder.addOffset(28, paperScoreIdOffset, 0); }
  public static void addReviewOther(FlatBufferBuilder builder, int reviewOtherOffset) { builder.addOffset(29, reviewOtherOffset, 0); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(30, messageOffset, 0); }
  /**
   * Closes the table, writing its vtable or reusing an identical one already in the buffer.
   * Returns the table's offset, which the caller stores in a parent or passes to builder.finish.
   */
  public static int endStudentQtiExamData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
