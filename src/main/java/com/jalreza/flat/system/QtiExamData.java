/*
 * Reads and writes one FlatBuffers table holding 31 string fields and one vector of MediaData
 * table references. To read, getRootAsQtiExamData finds the table from the root offset at the
 * buffer's position, and __init binds the buffer and table start. Each accessor then looks up its
 * vtable slot and returns null, or a length of 0, when that field was never written. To write,
 * every string and the media vector must be built in the FlatBufferBuilder first, because no other
 * object may be open while this table is open. Then either createQtiExamData or startQtiExamData
 * with the add methods, followed by endQtiExamData, produces the table offset.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QtiExamData extends Table {
  /**
   * Allocates a fresh accessor on every call; when reading many buffers, pass a reused instance to
   * the two-argument overload instead.
   */
  public static QtiExamData getRootAsQtiExamData(ByteBuffer _bb) { return getRootAsQtiExamData(_bb, new QtiExamData()); }
  /**
   * Changes the caller's buffer to little-endian order but leaves its position alone. The int
   * stored at the position is relative to that position, so position 8 holding 16 puts the table
   * at absolute index 24.
   */
  public static QtiExamData getRootAsQtiExamData(ByteBuffer _bb, QtiExamData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Only records where the table starts; nothing checks that the buffer really holds a table
   * there, so a wrong offset surfaces later as garbage or index errors in the accessors.
   */
  public QtiExamData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * The vtable slot for field index n is 4 + 2n, here field 0. A zero entry means the field is
   * absent and yields null. Otherwise the offset is added to bb_pos to reach the string reference,
   * and __string follows it and decodes UTF-8 on every call, so cache the result in hot loops.
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw string bytes, with element size 1, without decoding. The result is null when the
   * field is absent, matching examId().
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String examName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String creatorId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String creatorName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorNameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String body() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer bodyAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String examType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String year() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String gradeType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String classType() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String subjectType() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /**
   * Like every other field but media, this is kept as text, so any yes/no or numeric meaning has
   * to be parsed by callers.
   */
  public String isFinished() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isFinishedAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public String useCard() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer useCardAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  /**
   * Kept as text, not a number, so callers must parse it themselves.
   */
  public String progress() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer progressAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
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
  public String state() { int o = __offset(42); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(42, 1); }
  public String examState() { int o = __offset(44); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examStateAsByteBuffer() { return __vector_as_bytebuffer(44, 1); }
  public String paperIdStr() { int o = __offset(46); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdStrAsByteBuffer() { return __vector_as_bytebuffer(46, 1); }
  public String startTime() { int o = __offset(48); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startTimeAsByteBuffer() { return __vector_as_bytebuffer(48, 1); }
  public String endTime() { int o = __offset(50); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endTimeAsByteBuffer() { return __vector_as_bytebuffer(50, 1); }
  /**
   * Slot 52 is field index 24, the last string field before media at slot 54.
   */
  public String createTime() { int o = __offset(52); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer createTimeAsByteBuffer() { return __vector_as_bytebuffer(52, 1); }
  /**
   * Creates a new MediaData for each element; in loops, reuse one object through the two-argument
   * overload.
   */
  public MediaData media(int j) { return media(new MediaData(), j); }
  /**
   * __vector(o) gives the first element, and each element is a 4-byte relative offset, so element
   * j sits j*4 bytes in; j = 3 reads 12 bytes past the start. __indirect then follows that offset
   * to the element table. j must be in 0..mediaLength()-1; nothing here checks it.
   */
  public MediaData media(MediaData obj, int j) { int o = __offset(54); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both when the field is absent and when the vector is empty, so a loop to
   * mediaLength() covers both cases without a null check.
   */
  public int mediaLength() { int o = __offset(54); return o != 0 ? __vector_len(o) : 0; }
  public String questionRandom() { int o = __offset(56); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionRandomAsByteBuffer() { return __vector_as_bytebuffer(56, 1); }
  public String choiseRandom() { int o = __offset(58); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer choiseRandomAsByteBuffer() { return __vector_as_bytebuffer(58, 1); }
  public String examinesWays() { int o = __offset(60); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examinesWaysAsByteBuffer() { return __vector_as_bytebuffer(60, 1); }
  public String paperScoreId() { int o = __offset(62); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperScoreIdAsByteBuffer() { return __vector_as_bytebuffer(62, 1); }
  public String reviewOther() { int o = __offset(64); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer reviewOtherAsByteBuffer() { return __vector_as_bytebuffer(64, 1); }
  public String isExamines() { int o = __offset(66); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isExaminesAsByteBuffer() { return __vector_as_bytebuffer(66, 1); }

  /**
   * Every argument must be an offset already returned by the builder, for example from
   * createString or createMediaVector. Passing 0 leaves that field out, because addOffset skips
   * values equal to the default 0 unless the builder forces defaults. The accessor then returns
   * null.
   */
  public static int createQtiExamData(FlatBufferBuilder builder,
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
      int progressOffset,
      int gradeOffset,
      int chapterIdOffset,
      int sectionIdOffset,
      int chapterNameOffset,
      int sectionNameOffset,
      int knowledgeOffset,
      int stateOffset,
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
      int isExaminesOffset) {
    // 32 is the field count, one more than the highest slot index 31 used by addIsExamines; it
    // must stay in step with the add methods.
    builder.startObject(32);
    // Fields are added from the highest index down. Each add writes to its own slot by index and
    // every value is a 4-byte offset, so readers see the same layout whatever the order.
    QtiExamData.addIsExamines(builder, isExaminesOffset);
    QtiExamData.addReviewOther(builder, reviewOtherOffset);
    QtiExamData.addPaperScoreId(builder, paperScoreIdOffset);
    QtiExamData.addExaminesWays(builder, examinesWaysOffset);
    QtiExamData.addChoiseRandom(builder, choiseRandomOffset);
    QtiExamData.addQuestionRandom(builder, questionRandomOffset);
    QtiExamData.addMedia(builder, mediaOffset);
    QtiExamData.addCreateTime(builder, createTimeOffset);
    QtiExamData.addEndTime(builder, endTimeOffset);
    QtiExamData.addStartTime(builder, startTimeOffset);
    QtiExamData.addPaperIdStr(builder, paperIdStrOffset);
    QtiExamData.addExamState(builder, examStateOffset);
    QtiExamData.addState(builder, stateOffset);
    QtiExamData.addKnowledge(builder, knowledgeOffset);
    QtiExamData.addSectionName(builder, sectionNameOffset);
    QtiExamData.addChapterName(builder, chapterNameOffset);
    QtiExamData.addSectionId(builder, sectionIdOffset);
    QtiExamData.addChapterId(builder, chapterIdOffset);
    QtiExamData.addGrade(builder, gradeOffset);
    QtiExamData.addProgress(builder, progressOffset);
    QtiExamData.addUseCard(builder, useCardOffset);
    QtiExamData.addIsFinished(builder, isFinishedOffset);
    QtiExamData.addSubjectType(builder, subjectTypeOffset);
    QtiExamData.addClassType(builder, classTypeOffset);
    QtiExamData.addGradeType(builder, gradeTypeOffset);
    QtiExamData.addYear(builder, yearOffset);
    QtiExamData.addExamType(builder, examTypeOffset);
    QtiExamData.addBody(builder, bodyOffset);
    QtiExamData.addCreatorName(builder, creatorNameOffset);
    QtiExamData.addCreatorId(builder, creatorIdOffset);
    QtiExamData.addExamName(builder, examNameOffset);
    QtiExamData.addExamId(builder, examIdOffset);
    // The returned offset is not yet the buffer root; callers still need builder.finish with it
    // before getRootAsQtiExamData can read the bytes.
    return QtiExamData.endQtiExamData(builder);
  }

  /**
   * Use this with the add methods when only some fields are set. Strings and the media vector must
   * already exist, and endQtiExamData must close the object before any other object is started.
   */
  public static void startQtiExamData(FlatBufferBuilder builder) { builder.startObject(32); }
  /**
   * Field index 0 becomes vtable slot 4, which examId() reads; each add method below follows the
   * same index-to-slot rule, 4 + 2 * index.
   */
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(1, examNameOffset, 0); }
  public static void addCreatorId(FlatBufferBuilder builder, int creatorIdOffset) { builder.addOffset(2, creatorIdOffset, 0); }
  public static void addCreatorName(FlatBufferBuilder builder, int creatorNameOffset) { builder.addOffset(3, creatorNameOffset, 0); }
  public static void addBody(FlatBufferBuilder builder, int bodyOffset) { builder.addOffset(4, bodyOffset, 0); }
  public static void addExamType(FlatBufferBuilder builder, int examTypeOffset) { builder.addOffset(5, examTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(6, yearOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(7, gradeTypeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(8, classTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(9, subjectTypeOffset, 0); }
  public static void addIsFinished(FlatBufferBuilder builder, int isFinishedOffset) { builder.addOffset(10, isFinishedOffset, 0); }
  public static void addUseCard(FlatBufferBuilder builder, int useCardOffset) { builder.addOffset(11, useCardOffset, 0); }
  public static void addProgress(FlatBufferBuilder builder, int progressOffset) { builder.addOffset(12, progressOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(13, gradeOffset, 0); }
  public static void addChapterId(FlatBufferBuilder builder, int chapterIdOffset) { builder.addOffset(14, chapterIdOffset, 0); }
  public static void addSectionId(FlatBufferBuilder builder, int sectionIdOffset) { builder.addOffset(15, sectionIdOffset, 0); }
  public static void addChapterName(FlatBufferBuilder builder, int chapterNameOffset) { builder.addOffset(16, chapterNameOffset, 0); }
  public static void addSectionName(FlatBufferBuilder builder, int sectionNameOffset) { builder.addOffset(17, sectionNameOffset, 0); }
  public static void addKnowledge(FlatBufferBuilder builder, int knowledgeOffset) { builder.addOffset(18, knowledgeOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(19, stateOffset, 0); }
  public static void addExamState(FlatBufferBuilder builder, int examStateOffset) { builder.addOffset(20, examStateOffset, 0); }
  public static void addPaperIdStr(FlatBufferBuilder builder, int paperIdStrOffset) { builder.addOffset(21, paperIdStrOffset, 0); }
  public static void addStartTime(FlatBufferBuilder builder, int startTimeOffset) { builder.addOffset(22, startTimeOffset, 0); }
  public static void addEndTime(FlatBufferBuilder builder, int endTimeOffset) { builder.addOffset(23, endTimeOffset, 0); }
  public static void addCreateTime(FlatBufferBuilder builder, int createTimeOffset) { builder.addOffset(24, createTimeOffset, 0); }
  /**
   * Expects the offset of a finished vector, either from createMediaVector or from
   * startMediaVector followed by builder.endVector, and not a single MediaData offset.
   */
  public static void addMedia(FlatBufferBuilder builder, int mediaOffset) { builder.addOffset(25, mediaOffset, 0); }
  /**
   * The builder fills its buffer from the end toward the front, so adding data from last to first
   * leaves data[0] at the lowest address, where media(0) finds it. The first argument is element
   * size 4 and the third is alignment 4. An empty array still yields a present zero-length vector.
   */
  public static int createMediaVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this, the caller adds numElems element offsets, last element first, and then calls
   * builder.endVector to get the offset for addMedia.
   */
  public static void startMediaVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addQuestionRandom(FlatBufferBuilder builder, int questionRandomOffset) { builder.addOffset(26, questionRandomOffset, 0); }
  public static void addChoiseRandom(FlatBufferBuilder builder, int choiseRandomOffset) { builder.addOffset(27, choiseRandomOffset, 0); }
  public static void addExaminesWays(FlatBufferBuilder builder, int examinesWaysOffset) { builder.addOffset(28, examinesWaysOffset, 0); }
  public static void addPaperScoreId(FlatBufferBuilder builder, int paperScoreIdOffset) { builder.addOffset(29, paperScoreIdOffset, 0); }
  public static void addReviewOther(FlatBufferBuilder builder, int reviewOtherOffset) { builder.addOffset(30, reviewOtherOffset, 0); }
  /**
   * Index 31 is the last slot, read back by isExamines() at vtable offset 66.
   */
  public static void addIsExamines(FlatBufferBuilder builder, int isExaminesOffset) { builder.addOffset(31, isExaminesOffset, 0); }
  public static int endQtiExamData(FlatBufferBuilder builder) {
    // endObject writes the vtable for the fields added since startObject and closes the object,
    // after which the builder can start another object or finish the buffer.
    int o = builder.endObject();
    return o;
  }
}
