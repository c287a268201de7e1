/*
 * Reads and writes an app-update reply as a FlatBuffers table with six slots: a nested Err table
 * in slot 0 and five strings in slots 1 to 5. Readers call getRootAsAppUpdateRep on a finished
 * buffer, and each accessor looks its slot up in the vtable, returning null when the slot is
 * absent. Writers build the Err table and the strings first, then run createAppUpdateRep or the
 * start, add and end calls, then finishAppUpdateRepBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class AppUpdateRep extends Table {
  public static AppUpdateRep getRootAsAppUpdateRep(ByteBuffer _bb) { return getRootAsAppUpdateRep(_bb, new AppUpdateRep()); }
  /**
   * Forces little-endian order, which all FlatBuffers reads assume, then adds the root offset
   * stored at the current position to that position; for example, position 0 holding 12 puts the
   * table at byte 12. Passing an existing obj reuses it instead of allocating.
   */
  public static AppUpdateRep getRootAsAppUpdateRep(ByteBuffer _bb, AppUpdateRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public AppUpdateRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * Slot 0 maps to vtable offset 4. The field holds a relative offset, so __indirect turns it into
   * the nested table's absolute start before obj is pointed there.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public String needUpdate() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's undecoded UTF-8 bytes as a view of the shared buffer. The 1 is the byte
   * size of each element, and the result is null if the field is absent.
   */
  public ByteBuffer needUpdateAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String mustUpdate() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer mustUpdateAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String version() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String versionName() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionNameAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public String downloadUrl() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer downloadUrlAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }

  public static int createAppUpdateRep(FlatBufferBuilder builder,
      int errOffset,
      int needUpdateOffset,
      int mustUpdateOffset,
      int versionOffset,
      int versionNameOffset,
      int downloadUrlOffset) {
    // The six offsets must already exist, because the builder will not start a string or another
    // table while this one is open.
    builder.startObject(6);
    AppUpdateRep.addDownloadUrl(builder, downloadUrlOffset);
    AppUpdateRep.addVersionName(builder, versionNameOffset);
    AppUpdateRep.addVersion(builder, versionOffset);
    AppUpdateRep.addMustUpdate(builder, mustUpdateOffset);
    AppUpdateRep.addNeedUpdate(builder, needUpdateOffset);
    AppUpdateRep.addErr(builder, errOffset);
    return AppUpdateRep.endAppUpdateRep(builder);
  }

  public static void startAppUpdateRep(FlatBufferBuilder builder) { builder.startObject(6); }
  /**
   * A zero offset equals the default, so the builder leaves slot 0 out and err() later returns
   * null.
   */
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addNeedUpdate(FlatBufferBuilder builder, int needUpdateOffset) { builder.addOffset(1, needUpdateOffset, 0); }
  public static void addMustUpdate(FlatBufferBuilder builder, int mustUpdateOffset) { builder.addOffset(2, mustUpdateOffset, 0); }
  public static void addVersion(FlatBufferBuilder builder, int versionOffset) { builder.addOffset(3, versionOffset, 0); }
  public static void addVersionName(FlatBufferBuilder builder, int versionNameOffset) { builder.addOffset(4, versionNameOffset, 0); }
  public static void addDownloadUrl(FlatBufferBuilder builder, int downloadUrlOffset) { builder.addOffset(5, downloadUrlOffset, 0); }
  public static int endAppUpdateRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishAppUpdateRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
