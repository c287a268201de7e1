/*
 * Reads and writes a one-field FlatBuffers request that carries only an exam id as a string,
 * readable from a finished buffer through getRootAsQtiExamQuestionScoreDetailReq.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 考试试题分数请求
 */
@SuppressWarnings("unused")
public final class QtiExamQuestionScoreDetailReq extends Table {
  public static QtiExamQuestionScoreDetailReq getRootAsQtiExamQuestionScoreDetailReq(ByteBuffer _bb) { return getRootAsQtiExamQuestionScoreDetailReq(_bb, new QtiExamQuestionScoreDetailReq()); }
  /**
   * Switches the buffer to little-endian in place and finds the table from the root offset at the
   * buffer's current position.
   */
  public static QtiExamQuestionScoreDetailReq getRootAsQtiExamQuestionScoreDetailReq(ByteBuffer _bb, QtiExamQuestionScoreDetailReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamQuestionScoreDetailReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 考试id
   */
  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }

  public static int createQtiExamQuestionScoreDetailReq(FlatBufferBuilder builder,
      int examIdOffset) {
    // One slot; passing 0 as examIdOffset leaves the field out, and examId() then returns null.
    builder.startObject(1);
    QtiExamQuestionScoreDetailReq.addExamId(builder, examIdOffset);
    return QtiExamQuestionScoreDetailReq.endQtiExamQuestionScoreDetailReq(builder);
  }

  public static void startQtiExamQuestionScoreDetailReq(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static int endQtiExamQuestionScoreDetailReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset so the finished bytes can be read back through
   * getRootAsQtiExamQuestionScoreDetailReq.
   */
  public static void finishQtiExamQuestionScoreDetailReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
