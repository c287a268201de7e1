/*
 * Maps a FlatBuffers table of eight string fields: examId, paperId, questionId, studentId,
 * loginUserId, type, word and sheetUrl, each stored as an offset to UTF-8 text. Getters decode a
 * field on each call and return null when it is absent, and the AsByteBuffer variants expose the
 * same bytes without decoding. To build one, create every string first. Then use either the
 * all-in-one create method or start, any subset of add calls and end, followed by finish.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 设置最爱和最佳卷面输入
 */
@SuppressWarnings("unused")
public final class StudentSheetFavAndBestReq extends Table {
  public static StudentSheetFavAndBestReq getRootAsStudentSheetFavAndBestReq(ByteBuffer _bb) { return getRootAsStudentSheetFavAndBestReq(_bb, new StudentSheetFavAndBestReq()); }
  /**
   * The root offset is a 32-bit little-endian value, so the byte order is set before the read; a
   * big-endian buffer would otherwise give a wrong table position.
   */
  public static StudentSheetFavAndBestReq getRootAsStudentSheetFavAndBestReq(ByteBuffer _bb, StudentSheetFavAndBestReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentSheetFavAndBestReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String paperId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer paperIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String questionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String studentId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String loginUserId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginUserIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * Slot 5 sits at vtable entry 14 (4 + 2 × 5); type is held as a string, so callers compare text,
   * not a number.
   */
  public String type() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String word() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer wordAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String sheetUrl() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sheetUrlAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  /**
   * Any argument may be 0 to leave that field out; it then reads back as null, because 0 equals
   * the default passed to addOffset.
   */
  public static int createStudentSheetFavAndBestReq(FlatBufferBuilder builder,
      int exam_idOffset,
      int paper_idOffset,
      int question_idOffset,
      int student_idOffset,
      int login_user_idOffset,
      int typeOffset,
      int wordOffset,
      int sheet_urlOffset) {
    // The 8 sizes the vtable and must cover slots 0 to 7 used below.
    builder.startObject(8);
    StudentSheetFavAndBestReq.addSheetUrl(builder, sheet_urlOffset);
    StudentSheetFavAndBestReq.addWord(builder, wordOffset);
    StudentSheetFavAndBestReq.addType(builder, typeOffset);
    StudentSheetFavAndBestReq.addLoginUserId(builder, login_user_idOffset);
    StudentSheetFavAndBestReq.addStudentId(builder, student_idOffset);
    StudentSheetFavAndBestReq.addQuestionId(builder, question_idOffset);
    StudentSheetFavAndBestReq.addPaperId(builder, paper_idOffset);
    StudentSheetFavAndBestReq.addExamId(builder, exam_idOffset);
    return StudentSheetFavAndBestReq.endStudentSheetFavAndBestReq(builder);
  }

  /**
   * When building by hand, call this first, then the add methods in any order, then
   * endStudentSheetFavAndBestReq. Adding a slot twice before the end keeps only the later offset
   * in the vtable.
   */
  public static void startStudentSheetFavAndBestReq(FlatBufferBuilder builder) { builder.startObject(8); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addPaperId(FlatBufferBuilder builder, int paperIdOffset) { builder.addOffset(1, paperIdOffset, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(2, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(3, studentIdOffset, 0); }
  public static void addLoginUserId(FlatBufferBuilder builder, int loginUserIdOffset) { builder.addOffset(4, loginUserIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(5, typeOffset, 0); }
  public static void addWord(FlatBufferBuilder builder, int wordOffset) { builder.addOffset(6, wordOffset, 0); }
  public static void addSheetUrl(FlatBufferBuilder builder, int sheetUrlOffset) { builder.addOffset(7, sheetUrlOffset, 0); }
  public static int endStudentSheetFavAndBestReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Pads for alignment and writes the root offset, so it must receive the offset returned by
   * endStudentSheetFavAndBestReq, not a string offset.
   */
  public static void finishStudentSheetFavAndBestReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
