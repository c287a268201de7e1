/*
 * Reads and writes a FlatBuffers table holding two optional strings, an exam id in slot 0 and a
 * type in slot 1. Readers wrap a finished buffer with getRootAsChangeExamStateReq and decode each
 * field only when its accessor is called. Writers build both strings first, then call
 * createChangeExamStateReq or the start, add and end methods, and finally finish the buffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExamStateReq extends Table {
  public static ChangeExamStateReq getRootAsChangeExamStateReq(ByteBuffer _bb) { return getRootAsChangeExamStateReq(_bb, new ChangeExamStateReq()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
   * buffer's position to that position: position 0 holding 12 puts the table at byte 12.
   */
  public static ChangeExamStateReq getRootAsChangeExamStateReq(ByteBuffer _bb, ChangeExamStateReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExamStateReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String examId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String type() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }

  public static int createChangeExamStateReq(FlatBufferBuilder builder,
      int examIdOffset,
      int typeOffset) {
    builder.startObject(2);
    ChangeExamStateReq.addType(builder, typeOffset);
    ChangeExamStateReq.addExamId(builder, examIdOffset);
    return ChangeExamStateReq.endChangeExamStateReq(builder);
  }

  public static void startChangeExamStateReq(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(0, examIdOffset, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(1, typeOffset, 0); }
  public static int endChangeExamStateReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangeExamStateReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
