/*
 * Wraps a login response as a FlatBuffers root table with two fields, an Err table and a LoginData
 * table. Build both children first, then call createLoginRep (or start, add and end), then
 * finishLoginRepBuffer so getRootAsLoginRep can find the root. Each reader returns null for a
 * field that was not written.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LoginRep extends Table {
  public static LoginRep getRootAsLoginRep(ByteBuffer _bb) { return getRootAsLoginRep(_bb, new LoginRep()); }
  public static LoginRep getRootAsLoginRep(ByteBuffer _bb, LoginRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public LoginRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * API应答的返回类型
   */
  public Err err() { return err(new Err()); }
  /**
   * Follows the stored relative offset with __indirect to the nested Err table in the same buffer
   * and re-points obj at it.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  /**
   * 登录返回数据
   */
  public LoginData data() { return data(new LoginData()); }
  public LoginData data(LoginData obj) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }

  public static int createLoginRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset) {
    builder.startObject(2);
    LoginRep.addData(builder, dataOffset);
    LoginRep.addErr(builder, errOffset);
    return LoginRep.endLoginRep(builder);
  }

  public static void startLoginRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  public static int endLoginRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset at the front of the finished data, which is the int getRootAsLoginRep
   * reads to locate the table.
   */
  public static void finishLoginRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
