/*
 * Reads and writes a FlatBuffers request table of three optional strings in slots 0, 1 and 2: a
 * customer id, the current password and a new password. Accessors decode each string from the
 * buffer when called. Writers create the three strings before startChangePasswordReq, add them,
 * end the table and finish the buffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangePasswordReq extends Table {
  public static ChangePasswordReq getRootAsChangePasswordReq(ByteBuffer _bb) { return getRootAsChangePasswordReq(_bb, new ChangePasswordReq()); }
  public static ChangePasswordReq getRootAsChangePasswordReq(ByteBuffer _bb, ChangePasswordReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangePasswordReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String customerId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer customerIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Read from vtable offset 6, slot 1. It is decoded into a new String on each call and is null if
   * the field was never added.
   */
  public String password() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer passwordAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String newPassword() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer newPasswordAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createChangePasswordReq(FlatBufferBuilder builder,
      int customerIdOffset,
      int passwordOffset,
      int newPasswordOffset) {
    // Fields are added from slot 2 down to slot 0; the slot numbers, not the call order, decide
    // where readers find each value.
    builder.startObject(3);
    ChangePasswordReq.addNewPassword(builder, newPasswordOffset);
    ChangePasswordReq.addPassword(builder, passwordOffset);
    ChangePasswordReq.addCustomerId(builder, customerIdOffset);
    return ChangePasswordReq.endChangePasswordReq(builder);
  }

  public static void startChangePasswordReq(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(0, customerIdOffset, 0); }
  public static void addPassword(FlatBufferBuilder builder, int passwordOffset) { builder.addOffset(1, passwordOffset, 0); }
  public static void addNewPassword(FlatBufferBuilder builder, int newPasswordOffset) { builder.addOffset(2, newPasswordOffset, 0); }
  public static int endChangePasswordReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * The offset must come from endChangePasswordReq on this same builder.
   */
  public static void finishChangePasswordReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
