/*
 * Response table holding one int count, which can be read, built, or overwritten in place inside
 * an existing buffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FavQuestionCountRep extends Table {
  public static FavQuestionCountRep getRootAsFavQuestionCountRep(ByteBuffer _bb) { return getRootAsFavQuestionCountRep(_bb, new FavQuestionCountRep()); }
  public static FavQuestionCountRep getRootAsFavQuestionCountRep(ByteBuffer _bb, FavQuestionCountRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public FavQuestionCountRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * A missing field reads as the default 0.
   */
  public int count() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes only when the field is present in the buffer. Because addCount skips a value equal to
   * its default, a reply built with count 0 has no stored field, so mutateCount(5) on it returns
   * false and count() stays 0.
   */
  public boolean mutateCount(int count) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, count); return true; } else { return false; } }

  public static int createFavQuestionCountRep(FlatBufferBuilder builder,
      int count) {
    builder.startObject(1);
    FavQuestionCountRep.addCount(builder, count);
    return FavQuestionCountRep.endFavQuestionCountRep(builder);
  }

  public static void startFavQuestionCountRep(FlatBufferBuilder builder) { builder.startObject(1); }
  /**
   * A value of 0 matches the default and is not stored unless the builder is set to force
   * defaults.
   */
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(0, count, 0); }
  public static int endFavQuestionCountRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishFavQuestionCountRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
