/*
 * Request table of four string fields, read in place from a ByteBuffer and written with
 * FlatBufferBuilder. A sender creates the four strings and builds the table with
 * createExaminesGroupReq or start/add/end. It then finishes the buffer so that
 * getRootAsExaminesGroupReq on the receiving side can locate the table from the root offset.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ExaminesGroupReq extends Table {
  public static ExaminesGroupReq getRootAsExaminesGroupReq(ByteBuffer _bb) { return getRootAsExaminesGroupReq(_bb, new ExaminesGroupReq()); }
  /**
   * Changes the byte order of the buffer passed in, then adds the root offset stored at its
   * position to that position.
   */
  public static ExaminesGroupReq getRootAsExaminesGroupReq(ByteBuffer _bb, ExaminesGroupReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ExaminesGroupReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String classType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String year() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String scId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * Field 3 sits at vtable slot 10, and like the other getters it yields null, not an empty
   * string, when the field was left out.
   */
  public String teacherid() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer teacheridAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  public static int createExaminesGroupReq(FlatBufferBuilder builder,
      int classTypeOffset,
      int yearOffset,
      int scIdOffset,
      int teacheridOffset) {
    // All string offsets must be created before this call, because the builder rejects creating a
    // string while an object is open.
    builder.startObject(4);
    ExaminesGroupReq.addTeacherid(builder, teacheridOffset);
    ExaminesGroupReq.addScId(builder, scIdOffset);
    ExaminesGroupReq.addYear(builder, yearOffset);
    ExaminesGroupReq.addClassType(builder, classTypeOffset);
    return ExaminesGroupReq.endExaminesGroupReq(builder);
  }

  public static void startExaminesGroupReq(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(0, classTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(1, yearOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(2, scIdOffset, 0); }
  public static void addTeacherid(FlatBufferBuilder builder, int teacheridOffset) { builder.addOffset(3, teacheridOffset, 0); }
  public static int endExaminesGroupReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset pointing at offset, after which the builder's bytes can be read back
   * with getRootAsExaminesGroupReq.
   */
  public static void finishExaminesGroupReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
