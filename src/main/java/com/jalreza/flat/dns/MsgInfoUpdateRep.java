/*
 * FlatBuffers root table carrying one int result code. It is built with createMsgInfoUpdateRep or
 * start, addRet and end, then sealed with finishMsgInfoUpdateRepBuffer. After that,
 * getRootAsMsgInfoUpdateRep reads ret back from the finished bytes.
 */
package com.jalreza.flat.dns;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class MsgInfoUpdateRep extends Table {
  public static MsgInfoUpdateRep getRootAsMsgInfoUpdateRep(ByteBuffer _bb) { return getRootAsMsgInfoUpdateRep(_bb, new MsgInfoUpdateRep()); }
  /**
   * Switches the caller's buffer to little-endian and locates the table from the root offset at
   * its position.
   */
  public static MsgInfoUpdateRep getRootAsMsgInfoUpdateRep(ByteBuffer _bb, MsgInfoUpdateRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public MsgInfoUpdateRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public int ret() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRet(int ret) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createMsgInfoUpdateRep(FlatBufferBuilder builder,
      int ret) {
    builder.startObject(1);
    MsgInfoUpdateRep.addRet(builder, ret);
    return MsgInfoUpdateRep.endMsgInfoUpdateRep(builder);
  }

  public static void startMsgInfoUpdateRep(FlatBufferBuilder builder) { builder.startObject(1); }
  /**
   * A ret of 0 equals the default and is not stored, so ret() still returns 0 but mutateRet then
   * fails.
   */
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(0, ret, 0); }
  public static int endMsgInfoUpdateRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset in front of the table, which getRootAsMsgInfoUpdateRep needs to find
   * it.
   */
  public static void finishMsgInfoUpdateRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
