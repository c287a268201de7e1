/*
 * Reads and builds a FlatBuffers table of five strings describing a media item: title, media URL,
 * cover URL, duration and conversion state, the last two kept as text. Readers locate the table
 * through getRootAsMediaData or __init and return null for any string not written. Builders create
 * the strings first, then call createMediaData, or start, the add calls and end.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MediaData extends Table {
  public static MediaData getRootAsMediaData(ByteBuffer _bb) { return getRootAsMediaData(_bb, new MediaData()); }
  public static MediaData getRootAsMediaData(ByteBuffer _bb, MediaData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public MediaData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable offset 4 is field index 0, matching addTitle; the following readers step by 2, up to 12
   * for index 4.
   */
  public String title() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the stored UTF-8 bytes, or null when the title is absent.
   */
  public ByteBuffer titleAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String mediaUrl() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer mediaUrlAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String coverUrl() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer coverUrlAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String duration() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer durationAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String convertState() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer convertStateAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }

  /**
   * Takes offsets returned by builder.createString; passing 0 for any argument leaves that field
   * absent.
   */
  public static int createMediaData(FlatBufferBuilder builder,
      int titleOffset,
      int mediaUrlOffset,
      int coverUrlOffset,
      int durationOffset,
      int convertStateOffset) {
    builder.startObject(5);
    MediaData.addConvertState(builder, convertStateOffset);
    MediaData.addDuration(builder, durationOffset);
    MediaData.addCoverUrl(builder, coverUrlOffset);
    MediaData.addMediaUrl(builder, mediaUrlOffset);
    MediaData.addTitle(builder, titleOffset);
    return MediaData.endMediaData(builder);
  }

  public static void startMediaData(FlatBufferBuilder builder) { builder.startObject(5); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(0, titleOffset, 0); }
  public static void addMediaUrl(FlatBufferBuilder builder, int mediaUrlOffset) { builder.addOffset(1, mediaUrlOffset, 0); }
  public static void addCoverUrl(FlatBufferBuilder builder, int coverUrlOffset) { builder.addOffset(2, coverUrlOffset, 0); }
  public static void addDuration(FlatBufferBuilder builder, int durationOffset) { builder.addOffset(3, durationOffset, 0); }
  public static void addConvertState(FlatBufferBuilder builder, int convertStateOffset) { builder.addOffset(4, convertStateOffset, 0); }
  /**
   * Returns the table offset to store in a parent or pass to builder.finish, as this type has no
   * finish helper of its own.
   */
  public static int endMediaData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
