/*
 * Reads and writes a FlatBuffers table of 21 optional string fields. All strings are created on
 * the builder first. They are then passed to createQtiExamCountReq, or added between
 * startQtiExamCountReq and endQtiExamCountReq, and the table is sealed with
 * finishQtiExamCountReqBuffer. A reader gets a view from getRootAsQtiExamCountReq, and each
 * accessor returns null when its field was not written.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QtiExamCountReq extends Table {
  public static QtiExamCountReq getRootAsQtiExamCountReq(ByteBuffer _bb) { return getRootAsQtiExamCountReq(_bb, new QtiExamCountReq()); }
  /**
   * The root offset is read relative to the buffer's position. For example, a table at position
   * 100 whose first int is 8 is found at 108. The byte order is switched to little-endian on the
   * caller's buffer before that read.
   */
  public static QtiExamCountReq getRootAsQtiExamCountReq(ByteBuffer _bb, QtiExamCountReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Only stores the buffer and start position and checks neither, so every accessor trusts that _i
   * is a real table start.
   */
  public QtiExamCountReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * examId is field 0 at vtable offset 4, and each later field adds 2, so endTime (field 20) is at
   * 4 + 2 × 20 = 44. If a buffer's vtable is shorter than a slot, __offset also returns 0 here,
   * and the reader gets null.
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the string's bytes as a ByteBuffer over the same data without building a String, or null
   * if examId is absent.
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String examName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String creatorId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String examType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String year() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String gradeType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String classType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String subjectType() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * Like every field here this is a string, so the reader gets the text exactly as stored, with no
   * boolean conversion.
   */
  public String isFinished() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isFinishedAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /**
   * scId and scIdStr sit in separate slots, 9 and 10, and are written and read independently.
   */
  public String scId() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public String scIdStr() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdStrAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public String useCard() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer useCardAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public String grade() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public String chapter() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public String section() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  public String state() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer stateAsByteBuffer() { return __vector_as_bytebuffer(34, 1); }
  public String examStateStr() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examStateStrAsByteBuffer() { return __vector_as_bytebuffer(36, 1); }
  public String paperId() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(38, 1); }
  public String timeType() { int o = __offset(40); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer timeTypeAsByteBuffer() { return __vector_as_bytebuffer(40, 1); }
  /**
   * Times are returned as stored strings; nothing here parses or compares them.
   */
  public String startTime() { int o = __offset(42); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startTimeAsByteBuffer() { return __vector_as_bytebuffer(42, 1); }
  public String endTime() { int o = __offset(44); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endTimeAsByteBuffer() { return __vector_as_bytebuffer(44, 1); }

  /**
   * Takes all 21 offsets in field order. Every argument is an int, so two swapped arguments still
   * build but land in each other's slots. A 0 argument omits that field.
   */
  public static int createQtiExamCountReq(FlatBufferBuilder builder,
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
      int endTimeOffset) {
    // The slot count 21 is the highest field index, 20 for endTime, plus one, so every add below
    // has a vtable slot.
    builder.startObject(21);
    // Fields are added from endTime back to examId. Each value is found through its own vtable
    // slot, so this order does not change what readers see.
    QtiExamCountReq.addEndTime(builder, endTimeOffset);
    QtiExamCountReq.addStartTime(builder, startTimeOffset);
    QtiExamCountReq.addTimeType(builder, timeTypeOffset);
    QtiExamCountReq.addPaperId(builder, paperIdOffset);
    QtiExamCountReq.addExamStateStr(builder, examStateStrOffset);
    QtiExamCountReq.addState(builder, stateOffset);
    QtiExamCountReq.addSection(builder, sectionOffset);
    QtiExamCountReq.addChapter(builder, chapterOffset);
    QtiExamCountReq.addGrade(builder, gradeOffset);
    QtiExamCountReq.addUseCard(builder, useCardOffset);
    QtiExamCountReq.addScIdStr(builder, scIdStrOffset);
    QtiExamCountReq.addScId(builder, scIdOffset);
    QtiExamCountReq.addIsFinished(builder, isFinishedOffset);
    QtiExamCountReq.addSubjectType(builder, subjectTypeOffset);
    QtiExamCountReq.addClassType(builder, classTypeOffset);
    QtiExamCountReq.addGradeType(builder, gradeTypeOffset);
    QtiExamCountReq.addYear(builder, yearOffset);
    QtiExamCountReq.addExamType(builder, examTypeOffset);
    QtiExamCountReq.addCreatorId(builder, creatorIdOffset);
    QtiExamCountReq.addExamName(builder, examNameOffset);
    QtiExamCountReq.addExamId(builder, examIdOffset);
    return QtiExamCountReq.endQtiExamCountReq(builder);
  }

  /**
   * Starts an incremental build, and any field whose add call is skipped stays absent.
   */
  public static void startQtiExamCountReq(FlatBufferBuilder builder) { builder.startObject(21); }
  /**
   * Each slot number is read back at vtable offset 4 + 2 × slot, so changing a slot number here
   * without changing its accessor makes the reader see a different field.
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
  /**
   * Closes the open table; the offset it returns is what finishQtiExamCountReqBuffer or a parent
   * table needs.
   */
  public static int endQtiExamCountReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Call once after endQtiExamCountReq; this writes the root offset that getRootAsQtiExamCountReq
   * reads at the buffer's start.
   */
  public static void finishQtiExamCountReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
