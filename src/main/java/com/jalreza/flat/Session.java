/*
 * FlatBuffers table holding a session id string, an expiry long, a uid long and a password string.
 * Accessors read from the wrapped buffer in place, returning null for absent strings and 0 for
 * absent longs. createSession builds the whole table in one call from string offsets made earlier
 * on the same builder.
 */
package com.jalreza.flat;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Session extends Table {
  public static Session getRootAsSession(ByteBuffer _bb) { return getRootAsSession(_bb, new Session()); }
  /**
   * Sets little-endian order on the passed buffer, then follows the root offset at its position to
   * the table start.
   */
  public static Session getRootAsSession(ByteBuffer _bb, Session obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Session __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String sessionId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the id's UTF-8 bytes as a view of the buffer, or null when the field is absent.
   */
  public ByteBuffer sessionIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public long sessionExpire() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  /**
   * Works only when the expiry was stored; a 0 at build time is skipped as the default, so this
   * then returns false.
   */
  public boolean mutateSessionExpire(long sessionExpire) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, sessionExpire); return true; } else { return false; } }
  public long uid() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public boolean mutateUid(long uid) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, uid); return true; } else { return false; } }
  public String password() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer passwordAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  public static int createSession(FlatBufferBuilder builder,
      int sessionIdOffset,
      long sessionExpire,
      long uid,
      int passwordOffset) {
    // Four slots are reserved here; the two 8-byte fields are added before the 4-byte offsets,
    // which keeps alignment padding small.
    builder.startObject(4);
    Session.addUid(builder, uid);
    Session.addSessionExpire(builder, sessionExpire);
    Session.addPassword(builder, passwordOffset);
    Session.addSessionId(builder, sessionIdOffset);
    return Session.endSession(builder);
  }

  public static void startSession(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addSessionId(FlatBufferBuilder builder, int sessionIdOffset) { builder.addOffset(0, sessionIdOffset, 0); }
  /**
   * Slot 1 maps to vtable offset 6, which sessionExpire reads; in this table slot n pairs with
   * offset 4 + 2n.
   */
  public static void addSessionExpire(FlatBufferBuilder builder, long sessionExpire) { builder.addLong(1, sessionExpire, 0); }
  public static void addUid(FlatBufferBuilder builder, long uid) { builder.addLong(2, uid, 0); }
  public static void addPassword(FlatBufferBuilder builder, int passwordOffset) { builder.addOffset(3, passwordOffset, 0); }
  public static int endSession(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
