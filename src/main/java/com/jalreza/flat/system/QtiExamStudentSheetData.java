/*
 * Reads and writes one answer-sheet record as a FlatBuffers table of eighteen optional string
 * fields, covering exam, paper, question, student, result, sheet image links, flags, a voice link
 * and a score. Readers wrap a little-endian ByteBuffer through getRootAs or __init and then call
 * the getters, which decode from the buffer on each call. Writers first create every string in a
 * FlatBufferBuilder, then either pass all offsets to createQtiExamStudentSheetData or call start,
 * any add methods and end in that order. An absent field reads back as null.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Keeps no state beyond the buffer and position inherited from Table, so one instance can be
 * re-pointed at another record with __init.
 */
@SuppressWarnings("unused")
public final class QtiExamStudentSheetData extends Table {
  /**
   * Allocates a new wrapper on every call; in loops the two-argument overload with a reused
   * instance avoids that.
   */
  public static QtiExamStudentSheetData getRootAsQtiExamStudentSheetData(ByteBuffer _bb) { return getRootAsQtiExamStudentSheetData(_bb, new QtiExamStudentSheetData()); }
  /**
   * Sets the buffer's byte order to little-endian, which also changes the caller's buffer, then
   * reads the 32-bit root offset at the current position and adds that position to find the table.
   * For example, with position 16 and a stored offset of 12, the table starts at byte 28. The
   * buffer must hold finished bytes whose root is this table type, and nothing here checks that.
   */
  public static QtiExamStudentSheetData getRootAsQtiExamStudentSheetData(ByteBuffer _bb, QtiExamStudentSheetData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Points this wrapper at the table starting at _i without any check; every getter reads relative
   * to bb_pos, so a wrong position gives meaningless values or an IndexOutOfBoundsException.
   */
  public QtiExamStudentSheetData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Each getter passes its vtable slot to __offset: 4 for the first field, plus 2 for each later
   * field, so the eighteenth field uses 38. __offset returns 0 when the field was never written.
   * Otherwise __string follows the stored offset and decodes the length-prefixed UTF-8 bytes into
   * a new String on each call.
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The ByteBuffer variants expose the same string bytes without decoding them, using an element
   * size of 1, and return null when the field is absent.
   */
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String paperId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String questionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String questionType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String questionNo() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionNoAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String studentId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String studentName() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentNameAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String studentLoginName() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentLoginNameAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String studentClass() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentClassAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String result() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer resultAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public String rightOrWrong() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer rightOrWrongAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public String sheetUrl() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sheetUrlAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  public String sheetUrlDraw() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sheetUrlDrawAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public String wholeSheetUrl() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer wholeSheetUrlAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  /**
   * isFav and isBest are stored as text like every other field here, so callers interpret the
   * strings themselves.
   */
  public String isFav() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isFavAsByteBuffer() { return __vector_as_bytebuffer(32, 1); }
  public String isBest() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer isBestAsByteBuffer() { return __vector_as_bytebuffer(34, 1); }
  public String voiceUrl() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer voiceUrlAsByteBuffer() { return __vector_as_bytebuffer(36, 1); }
  public String questionScore() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionScoreAsByteBuffer() { return __vector_as_bytebuffer(38, 1); }

  /**
   * Builds the whole table in one call from string offsets already created in the same builder;
   * those strings must be written before this call, because the builder cannot start a string
   * while a table is open. Passing 0 for an offset leaves that field out, since 0 equals the
   * default given to addOffset.
   */
  public static int createQtiExamStudentSheetData(FlatBufferBuilder builder,
      int exam_idOffset,
      int paper_idOffset,
      int question_idOffset,
      int question_typeOffset,
      int question_noOffset,
      int student_idOffset,
      int student_nameOffset,
      int student_login_nameOffset,
      int student_classOffset,
      int resultOffset,
      int right_or_wrongOffset,
      int sheet_urlOffset,
      int sheet_url_drawOffset,
      int whole_sheet_urlOffset,
      int is_favOffset,
      int is_bestOffset,
      int voice_urlOffset,
      int question_scoreOffset) {
    // The 18 must match the number of field slots, because the adds below use indexes 0 to 17.
    builder.startObject(18);
    // The adds run from the last field back to the first, but each one names its own slot index.
    // The order therefore changes only the byte layout, not which getter sees which value.
    QtiExamStudentSheetData.addQuestionScore(builder, question_scoreOffset);
    QtiExamStudentSheetData.addVoiceUrl(builder, voice_urlOffset);
    QtiExamStudentSheetData.addIsBest(builder, is_bestOffset);
    QtiExamStudentSheetData.addIsFav(builder, is_favOffset);
    QtiExamStudentSheetData.addWholeSheetUrl(builder, whole_sheet_urlOffset);
    QtiExamStudentSheetData.addSheetUrlDraw(builder, sheet_url_drawOffset);
    QtiExamStudentSheetData.addSheetUrl(builder, sheet_urlOffset);
    QtiExamStudentSheetData.addRightOrWrong(builder, right_or_wrongOffset);
    QtiExamStudentSheetData.addResult(builder, resultOffset);
    QtiExamStudentSheetData.addStudentClass(builder, student_classOffset);
    QtiExamStudentSheetData.addStudentLoginName(builder, student_login_nameOffset);
    QtiExamStudentSheetData.addStudentName(builder, student_nameOffset);
    QtiExamStudentSheetData.addStudentId(builder, student_idOffset);
    QtiExamStudentSheetData.addQuestionNo(builder, question_noOffset);
    QtiExamStudentSheetData.addQuestionType(builder, question_typeOffset);
    QtiExamStudentSheetData.addQuestionId(builder, question_idOffset);
    QtiExamStudentSheetData.addPaperId(builder, paper_idOffset);
    QtiExamStudentSheetData.addExamId(builder, exam_idOffset);
    return QtiExamStudentSheetData.endQtiExamStudentSheetData(builder);
  }

  /**
   * For the manual path, call this, then any subset of the add methods below, then
   * endQtiExamStudentSheetData. Any field that is not added reads back as null.
   */
  public static void startQtiExamStudentSheetData(FlatBufferBuilder builder) { builder.startObject(18); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(1, paperIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(2, questionIdOffset, 0); }
  public static void addQuestionType(FlatBufferBuilder builder, int questionTypeOffset) { builder.addOffset(3, questionTypeOffset, 0); }
  public static void addQuestionNo(FlatBufferBuilder builder, int questionNoOffset) { builder.addOffset(4, questionNoOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(5, studentIdOffset, 0); }
  public static void addStudentName(FlatBufferBuilder builder, int studentNameOffset) { builder.addOffset(6, studentNameOffset, 0); }
  public static void addStudentLoginName(FlatBufferBuilder builder, int studentLoginNameOffset) { builder.addOffset(7, studentLoginNameOffset, 0); }
  public static void addStudentClass(FlatBufferBuilder builder, int studentClassOffset) { builder.addOffset(8, studentClassOffset, 0); }
  public static void addResult(FlatBufferBuilder builder, int resultOffset) { builder.addOffset(9, resultOffset, 0); }
  public static void addRightOrWrong(FlatBufferBuilder builder, int rightOrWrongOffset) { builder.addOffset(10, rightOrWrongOffset, 0); }
  public static void addSheetUrl(FlatBufferBuilder builder, int sheetUrlOffset) { builder.addOffset(11, sheetUrlOffset, 0); }
  public static void addSheetUrlDraw(FlatBufferBuilder builder, int sheetUrlDrawOffset) { builder.addOffset(12, sheetUrlDrawOffset, 0); }
  public static void addWholeSheetUrl(FlatBufferBuilder builder, int wholeSheetUrlOffset) { builder.addOffset(13, wholeSheetUrlOffset, 0); }
  public static void addIsFav(FlatBufferBuilder builder, int isFavOffset) { builder.addOffset(14, isFavOffset, 0); }
  public static void addIsBest(FlatBufferBuilder builder, int isBestOffset) { builder.addOffset(15, isBestOffset, 0); }
  public static void addVoiceUrl(FlatBufferBuilder builder, int voiceUrlOffset) { builder.addOffset(16, voiceUrlOffset, 0); }
  public static void addQuestionScore(FlatBufferBuilder builder, int questionScoreOffset) { builder.addOffset(17, questionScoreOffset, 0); }
  /**
   * Closes the open table, writing or reusing its vtable, and returns the table's offset. That
   * offset can go into a parent table or vector, or to the builder's finish method.
   */
  public static int endQtiExamStudentSheetData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
