/*
 * Encodes a login request as a FlatBuffers root table holding three strings and an int device
 * type. The sender builds the strings, then calls createLoginReq and finishLoginReqBuffer. The
 * receiver calls getRootAsLoginReq and reads each field, getting null or 0 where a field was left
 * out.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 登录请求
 */
public final class LoginReq extends Table {
  public static LoginReq getRootAsLoginReq(ByteBuffer _bb) { return getRootAsLoginReq(_bb, new LoginReq()); }
  public static LoginReq getRootAsLoginReq(ByteBuffer _bb, LoginReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public LoginReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 用户名
   */
  public String userName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 密码
   */
  public String password() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer passwordAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 设备类型
   */
  public int deviceType() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the int in place, which is only possible when the field exists in the buffer. After
   * createLoginReq with deviceType 0 the field is not stored, so mutateDeviceType(2) returns false
   * and nothing changes.
   */
  public boolean mutateDeviceType(int deviceType) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, deviceType); return true; } else { return false; } }
  /**
   * 附加信息
   */
  public String attachment() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer attachmentAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  public static int createLoginReq(FlatBufferBuilder builder,
      int userNameOffset,
      int passwordOffset,
      int deviceType,
      int attachmentOffset) {
    builder.startObject(4);
    LoginReq.addAttachment(builder, attachmentOffset);
    LoginReq.addDeviceType(builder, deviceType);
    LoginReq.addPassword(builder, passwordOffset);
    LoginReq.addUserName(builder, userNameOffset);
    return LoginReq.endLoginReq(builder);
  }

  public static void startLoginReq(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(0, userNameOffset, 0); }
  public static void addPassword(FlatBufferBuilder builder, int passwordOffset) { builder.addOffset(1, passwordOffset, 0); }
  /**
   * Writes the int inline in the table rather than as an offset; with default 0, a zero value
   * takes no space.
   */
  public static void addDeviceType(FlatBufferBuilder builder, int deviceType) { builder.addInt(2, deviceType, 0); }
  public static void addAttachment(FlatBufferBuilder builder, int attachmentOffset) { builder.addOffset(3, attachmentOffset, 0); }
  public static int endLoginReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishLoginReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
