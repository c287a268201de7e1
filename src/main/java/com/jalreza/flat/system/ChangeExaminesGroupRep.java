/*
 * Reads and writes a FlatBuffers reply table with an optional nested Err table in slot 0 and two
 * int fields, ret in slot 1 and groupId in slot 2. The Err table must be ended before this one is
 * started, because the builder rejects nested object construction. The reply is read back through
 * getRootAsChangeExaminesGroupRep, whose accessors decode fields from the shared buffer on demand.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeExaminesGroupRep extends Table {
  public static ChangeExaminesGroupRep getRootAsChangeExaminesGroupRep(ByteBuffer _bb) { return getRootAsChangeExaminesGroupRep(_bb, new ChangeExaminesGroupRep()); }
  public static ChangeExaminesGroupRep getRootAsChangeExaminesGroupRep(ByteBuffer _bb, ChangeExaminesGroupRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeExaminesGroupRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * Follows the stored offset to the nested Err and points obj at it, so one Err instance can be
   * reused across reads; returns null when no error was written.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only if the field is physically present. Because addRet skips the default 0, a
   * reply built with ret 0 makes this return false and leaves the buffer unchanged.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }
  public int groupId() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateGroupId(int groupId) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, groupId); return true; } else { return false; } }

  public static int createChangeExaminesGroupRep(FlatBufferBuilder builder,
      int errOffset,
      int ret,
      int groupId) {
    builder.startObject(3);
    ChangeExaminesGroupRep.addGroupId(builder, groupId);
    ChangeExaminesGroupRep.addRet(builder, ret);
    ChangeExaminesGroupRep.addErr(builder, errOffset);
    return ChangeExaminesGroupRep.endChangeExaminesGroupRep(builder);
  }

  public static void startChangeExaminesGroupRep(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static void addGroupId(FlatBufferBuilder builder, int groupId) { builder.addInt(2, groupId, 0); }
  public static int endChangeExaminesGroupRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangeExaminesGroupRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
