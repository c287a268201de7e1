/*
 * Reads and writes a FlatBuffers table of ten optional string fields. A writer first creates each
 * string on a FlatBufferBuilder. It then passes the offsets to createMtMediaListReq, or calls
 * startMtMediaListReq, the add methods and endMtMediaListReq, and finishes with
 * finishMtMediaListReqBuffer. A reader wraps the finished bytes with getRootAsMtMediaListReq and
 * calls the accessors, and each accessor returns null for a field that was not written.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MtMediaListReq extends Table {
  public static MtMediaListReq getRootAsMtMediaListReq(ByteBuffer _bb) { return getRootAsMtMediaListReq(_bb, new MtMediaListReq()); }
  /**
   * Sets the caller's buffer to little-endian, the FlatBuffers byte order, then adds the position
   * to the root offset stored there. For example, position 0 with a first int of 12 puts the table
   * at byte 12.
   */
  public static MtMediaListReq getRootAsMtMediaListReq(ByteBuffer _bb, MtMediaListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public MtMediaListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * The vtable offset is 4 + 2 × field index, so type is field 0 at 4 and end is field 9 at 22.
   * __offset returns 0 for an absent field, giving null; otherwise __string follows the stored
   * offset to a length-prefixed UTF-8 string.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw bytes with element size 1, without decoding them, or null if the
   * field is absent.
   */
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String title() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer titleAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String creatorId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String scId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String gradeType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String subjectType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public String chapter() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public String section() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public String start() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public String end() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }

  /**
   * Every offset must come from a string created earlier on the same builder, because the builder
   * refuses to start a string while a table is open. A 0 offset leaves that field out.
   */
  public static int createMtMediaListReq(FlatBufferBuilder builder,
      int typeOffset,
      int titleOffset,
      int creatorIdOffset,
      int scIdOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int chapterOffset,
      int sectionOffset,
      int startOffset,
      int endOffset) {
    builder.startObject(10);
    MtMediaListReq.addEnd(builder, endOffset);
    MtMediaListReq.addStart(builder, startOffset);
    MtMediaListReq.addSection(builder, sectionOffset);
    MtMediaListReq.addChapter(builder, chapterOffset);
    MtMediaListReq.addSubjectType(builder, subjectTypeOffset);
    MtMediaListReq.addGradeType(builder, gradeTypeOffset);
    MtMediaListReq.addScId(builder, scIdOffset);
    MtMediaListReq.addCreatorId(builder, creatorIdOffset);
    MtMediaListReq.addTitle(builder, titleOffset);
    MtMediaListReq.addType(builder, typeOffset);
    return MtMediaListReq.endMtMediaListReq(builder);
  }

  public static void startMtMediaListReq(FlatBufferBuilder builder) { builder.startObject(10); }
  /**
   * The default is 0, so an offset of 0 is not written unless the builder forces defaults.
   */
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(1, titleOffset, 0); }
  public static void addCreatorId(FlatBufferBuilder builder, int creatorIdOffset) { builder.addOffset(2, creatorIdOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(3, scIdOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(4, gradeTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(5, subjectTypeOffset, 0); }
  public static void addChapter(FlatBufferBuilder builder, int chapterOffset) { builder.addOffset(6, chapterOffset, 0); }
  public static void addSection(FlatBufferBuilder builder, int sectionOffset) { builder.addOffset(7, sectionOffset, 0); }
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(8, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(9, endOffset, 0); }
  /**
   * Writes the vtable, reusing an identical earlier one when the builder finds it, and returns the
   * table offset to pass to the finish method.
   */
  public static int endMtMediaListReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishMtMediaListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
