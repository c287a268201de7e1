/*
 * Holds an app-update request as a two-slot table: a version string in slot 0 and an int
 * deviceType in slot 1. Build the version string, then call createAppUpdateReq or the start, add
 * and end methods, then finishAppUpdateReqBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class AppUpdateReq extends Table {
  public static AppUpdateReq getRootAsAppUpdateReq(ByteBuffer _bb) { return getRootAsAppUpdateReq(_bb, new AppUpdateReq()); }
  public static AppUpdateReq getRootAsAppUpdateReq(ByteBuffer _bb, AppUpdateReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public AppUpdateReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String version() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * Returns 0 when the slot is missing, so a stored 0 reads the same as an absent field.
   */
  public int deviceType() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the int only if it is physically stored. addInt drops a value equal to the default
   * 0, so for a request built with deviceType 0 this returns false and writes nothing.
   */
  public boolean mutateDeviceType(int deviceType) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, deviceType); return true; } else { return false; } }

  public static int createAppUpdateReq(FlatBufferBuilder builder,
      int versionOffset,
      int deviceType) {
    builder.startObject(2);
    AppUpdateReq.addDeviceType(builder, deviceType);
    AppUpdateReq.addVersion(builder, versionOffset);
    return AppUpdateReq.endAppUpdateReq(builder);
  }

  public static void startAppUpdateReq(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addVersion(FlatBufferBuilder builder, int versionOffset) { builder.addOffset(0, versionOffset, 0); }
  public static void addDeviceType(FlatBufferBuilder builder, int deviceType) { builder.addInt(1, deviceType, 0); }
  public static int endAppUpdateReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishAppUpdateReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
