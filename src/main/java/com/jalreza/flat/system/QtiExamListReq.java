/*
 * Reads and writes a FlatBuffers table of 24 optional string fields holding exam-list query
 * filters, such as ids, school year, grade, subject, time range and paging bounds. Reading starts
 * at getRootAsQtiExamListReq, which finds the table in a little-endian buffer. Each getter then
 * looks up its vtable slot and either decodes the string or returns null when the slot is absent.
 * Writing needs each string to be stored created in the builder first. Then call either
 * createQtiExamListReq or the start, add and end methods in sequence, and finally
 * finishQtiExamListReqBuffer to write the root offset.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 考试列表请求
 */
@SuppressWarnings("unused")
public final class QtiExamListReq extends Table {
  /**
   * Allocates a new accessor on every call; the two-argument form lets a loop reuse one object
   * instead.
   */
  public static QtiExamListReq getRootAsQtiExamListReq(ByteBuffer _bb) { return getRootAsQtiExamListReq(_bb, new QtiExamListReq()); }
  /**
   * Forces the caller's buffer to little-endian as a side effect, then reads the root offset at
   * the current position and adds that position; for example, position 0 holding 12 puts the table
   * at byte 12.
   */
  public static QtiExamListReq getRootAsQtiExamListReq(ByteBuffer _bb, QtiExamListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Only rebinds the accessor to a table position and buffer, with no checks, so one instance can
   * be pointed at many tables in turn.
   */
  public QtiExamListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 考试id
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Vtable offset 4 is slot 0, the one addExamId writes; this returns the raw UTF-8 bytes without
   * building a String, or null when the field was never added.
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 考试名称
   */
  public String examName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Each field's vtable offset is 4 plus twice its slot index, so examName at slot 1 reads offset
   * 6; getters and adders must keep this pairing.
   */
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 创建人id
   */
  public String creatorId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 考试类别
   */
  public String examType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 学年
   */
  public String year() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 年级
   */
  public String gradeType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * 班级
   */
  public String classType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * 学科
   */
  public String subjectType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * 是否结束
   */
  public String isFinished() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * isFinished, like every field here, is stored as text, so callers parse flags and counts
   * themselves; this view returns those bytes unparsed.
   */
  public ByteBuffer isFinishedAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /**
   * 机构id
   */
  public String scId() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /**
   * 机构id(字符串类型)
   */
  public String scIdStr() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdStrAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  /**
   * 是否使用答题卡
   */
  public String useCard() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer useCardAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  /**
   * 年级
   */
  public String grade() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  /**
   * chapter at slot 13 (offset 30) and section at slot 14 (offset 32) follow the same rules as the
   * other getters: null when absent, and decoded anew on each call.
   */
  public String chapter() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public String section() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  /**
   * 类型
   */
  public String state() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(34, 1); }
  /**
   * 考试状态
   */
  public String examStateStr() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examStateStrAsByteBuffer() { return __vector_as_bytebuffer(36, 1); }
  /**
   * 试卷id
   */
  public String paperId() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(38, 1); }
  /**
   * 时间类型
   */
  public String timeType() { int o = __offset(40); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer timeTypeAsByteBuffer() { return __vector_as_bytebuffer(40, 1); }
  /**
   * 开始时间
   */
  public String startTime() { int o = __offset(42); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startTimeAsByteBuffer() { return __vector_as_bytebuffer(42, 1); }
  /**
   * 结束时间
   */
  public String endTime() { int o = __offset(44); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endTimeAsByteBuffer() { return __vector_as_bytebuffer(44, 1); }
  /**
   * 是否倒序
   */
  public String reverse() { int o = __offset(46); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer reverseAsByteBuffer() { return __vector_as_bytebuffer(46, 1); }
  /**
   * 开始
   */
  public String start() { int o = __offset(48); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(48, 1); }
  /**
   * 结束
   */
  public String end() { int o = __offset(50); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * end sits in the last slot, 23, giving offset 4 + 2 × 23 = 50; a new field needs a slot past
   * this one and a higher startObject count.
   */
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(50, 1); }

  /**
   * Builds the whole table in one call from offsets of strings already created in the builder,
   * because the builder rejects creating strings while a table is open; pass 0 for any field to
   * leave it out, and its getter then returns null.
   */
  public static int createQtiExamListReq(FlatBufferBuilder builder,
      int examIdOffset,
      int examNameOffset,
      int creatorIdOffset,
      int examTypeOffset,
      int yearOffset,
      int gradeTypeOffset,
      int classTypeOffset,
      int subjectTypeOffset,
      int isFinishedOffset,
      int scIdOffset,
      int scIdStrOffset,
      int useCardOffset,
      int gradeOffset,
      int chapterOffset,
      int sectionOffset,
      int stateOffset,
      int examStateStrOffset,
      int paperIdOffset,
      int timeTypeOffset,
      int startTimeOffset,
      int endTimeOffset,
      int reverseOffset,
      int startOffset,
      int endOffset) {
    // The count 24 sizes the vtable and must cover the highest slot index, 23, which addEnd uses.
    builder.startObject(24);
    // Fields are added from the last slot to the first; the slot each one lands in comes from the
    // index inside its add method, not from this order.
    QtiExamListReq.addEnd(builder, endOffset);
    QtiExamListReq.addStart(builder, startOffset);
    QtiExamListReq.addReverse(builder, reverseOffset);
    QtiExamListReq.addEndTime(builder, endTimeOffset);
    QtiExamListReq.addStartTime(builder, startTimeOffset);
    QtiExamListReq.addTimeType(builder, timeTypeOffset);
    QtiExamListReq.addPaperId(builder, paperIdOffset);
    QtiExamListReq.addExamStateStr(builder, examStateStrOffset);
    QtiExamListReq.addState(builder, stateOffset);
    QtiExamListReq.addSection(builder, sectionOffset);
    QtiExamListReq.addChapter(builder, chapterOffset);
    QtiExamListReq.addGrade(builder, gradeOffset);
    QtiExamListReq.addUseCard(builder, useCardOffset);
    QtiExamListReq.addScIdStr(builder, scIdStrOffset);
    QtiExamListReq.addScId(builder, scIdOffset);
    QtiExamListReq.addIsFinished(builder, isFinishedOffset);
    QtiExamListReq.addSubjectType(builder, subjectTypeOffset);
    QtiExamListReq.addClassType(builder, classTypeOffset);
    QtiExamListReq.addGradeType(builder, gradeTypeOffset);
    QtiExamListReq.addYear(builder, yearOffset);
    QtiExamListReq.addExamType(builder, examTypeOffset);
    QtiExamListReq.addCreatorId(builder, creatorIdOffset);
    QtiExamListReq.addExamName(builder, examNameOffset);
    QtiExamListReq.addExamId(builder, examIdOffset);
    // Returns the table's offset within the builder, ready for finishQtiExamListReqBuffer or for
    // storing as a field of another table.
    return QtiExamListReq.endQtiExamListReq(builder);
  }

  /**
   * Opens a table for piecemeal building; add only the wanted fields, then call endQtiExamListReq
   * before creating any other object.
   */
  public static void startQtiExamListReq(FlatBufferBuilder builder) { builder.startObject(24); }
  /**
   * With a default of 0, a zero offset is not written at all, so the field stays absent and reads
   * back as null.
   */
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addExamName(FlatBufferBuilder builder, int examNameOffset) { builder.addOffset(1, examNameOffset, 0); }
  public static void addCreatorId(FlatBufferBuilder builder, int creatorIdOffset) { builder.addOffset(2, creatorIdOffset, 0); }
  public static void addExamType(FlatBufferBuilder builder, int examTypeOffset) { builder.addOffset(3, examTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(4, yearOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(5, gradeTypeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(6, classTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(7, subjectTypeOffset, 0); }
  public static void addIsFinished(FlatBufferBuilder builder, int isFinishedOffset) { builder.addOffset(8, isFinishedOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(9, scIdOffset, 0); }
  public static void addScIdStr(FlatBufferBuilder builder, int scIdStrOffset) { builder.addOffset(10, scIdStrOffset, 0); }
  public static void addUseCard(FlatBufferBuilder builder, int useCardOffset) { builder.addOffset(11, useCardOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(12, gradeOffset, 0); }
  public static void addChapter(FlatBufferBuilder builder, int chapterOffset) { builder.addOffset(13, chapterOffset, 0); }
  public static void addSection(FlatBufferBuilder builder, int sectionOffset) { builder.addOffset(14, sectionOffset, 0); }
  public static void addState(FlatBufferBuilder builder, int stateOffset) { builder.addOffset(15, stateOffset, 0); }
  public static void addExamStateStr(FlatBufferBuilder builder, int examStateStrOffset) { builder.addOffset(16, examStateStrOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(17, paperIdOffset, 0); }
  public static void addTimeType(FlatBufferBuilder builder, int timeTypeOffset) { builder.addOffset(18, timeTypeOffset, 0); }
  public static void addStartTime(FlatBufferBuilder builder, int startTimeOffset) { builder.addOffset(19, startTimeOffset, 0); }
  public static void addEndTime(FlatBufferBuilder builder, int endTimeOffset) { builder.addOffset(20, endTimeOffset, 0); }
  public static void addReverse(FlatBufferBuilder builder, int reverseOffset) { builder.addOffset(21, reverseOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(22, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(23, endOffset, 0); }
  /**
   * endObject writes the vtable, reusing an identical earlier one when it exists, and returns the
   * table's offset.
   */
  public static int endQtiExamListReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset that getRootAsQtiExamListReq later reads; call it once, after the table
   * is ended, then take the bytes from the builder's dataBuffer or sizedByteArray.
   */
  public static void finishQtiExamListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
