/*
 * Reads and writes a two-field request table that holds an exam id and an sc id as optional
 * strings; each getter returns null when its field is absent. Writers create both strings, call
 * createQtiExamStudentSheetReq or start, add and end, and then call
 * finishQtiExamStudentSheetReqBuffer so getRootAs can find the root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class QtiExamStudentSheetReq extends Table {
  public static QtiExamStudentSheetReq getRootAsQtiExamStudentSheetReq(ByteBuffer _bb) { return getRootAsQtiExamStudentSheetReq(_bb, new QtiExamStudentSheetReq()); }
  public static QtiExamStudentSheetReq getRootAsQtiExamStudentSheetReq(ByteBuffer _bb, QtiExamStudentSheetReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamStudentSheetReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String scId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }

  public static int createQtiExamStudentSheetReq(FlatBufferBuilder builder,
      int examIdOffset,
      int scIdOffset) {
    // examId uses index 0 (vtable slot 4) and scId uses index 1 (slot 6); an offset of 0 omits
    // that field.
    builder.startObject(2);
    QtiExamStudentSheetReq.addScId(builder, scIdOffset);
    QtiExamStudentSheetReq.addExamId(builder, examIdOffset);
    return QtiExamStudentSheetReq.endQtiExamStudentSheetReq(builder);
  }

  public static void startQtiExamStudentSheetReq(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(1, scIdOffset, 0); }
  public static int endQtiExamStudentSheetReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset, with alignment padding, in front of the table so the finished bytes
   * begin with the offset that getRootAsQtiExamStudentSheetReq reads. Call it once, after end and
   * before taking the bytes from the builder.
   */
  public static void finishQtiExamStudentSheetReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
