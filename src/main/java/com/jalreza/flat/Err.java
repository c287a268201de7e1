/*
 * FlatBuffers table for an error with an int code and a string message. Reading wraps a ByteBuffer
 * in place, and each accessor finds its field through the table's vtable. Building goes through a
 * FlatBufferBuilder, where the message string must be created before the object is started.
 */
package com.jalreza.flat;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Err extends Table {
  public static Err getRootAsErr(ByteBuffer _bb) { return getRootAsErr(_bb, new Err()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
   * current position to that position to find the table.
   */
  public static Err getRootAsErr(ByteBuffer _bb, Err obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Err __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * A slot offset of 0 means the field was not stored, so the default 0 is returned.
   */
  public int errCode() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false when the field is absent, for example when 0 was written and the builder skipped
   * it as the default; only stored fields can be changed in place.
   */
  public boolean mutateErrCode(int errCode) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, errCode); return true; } else { return false; } }
  public String errMsg() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer errMsgAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }

  public static int createErr(FlatBufferBuilder builder,
      int errCode,
      int errMsgOffset) {
    builder.startObject(2);
    Err.addErrMsg(builder, errMsgOffset);
    Err.addErrCode(builder, errCode);
    return Err.endErr(builder);
  }

  public static void startErr(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErrCode(FlatBufferBuilder builder, int errCode) { builder.addInt(0, errCode, 0); }
  public static void addErrMsg(FlatBufferBuilder builder, int errMsgOffset) { builder.addOffset(1, errMsgOffset, 0); }
  public static int endErr(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
