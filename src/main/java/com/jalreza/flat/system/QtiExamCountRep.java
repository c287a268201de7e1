/*
 * Reads and writes a one-field FlatBuffers table that holds an int count. It is built with
 * createQtiExamCountRep or with start, add and end, finished, and then read back through
 * getRootAsQtiExamCountRep.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class QtiExamCountRep extends Table {
  public static QtiExamCountRep getRootAsQtiExamCountRep(ByteBuffer _bb) { return getRootAsQtiExamCountRep(_bb, new QtiExamCountRep()); }
  public static QtiExamCountRep getRootAsQtiExamCountRep(ByteBuffer _bb, QtiExamCountRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamCountRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public int count() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes the new value in place and returns true only if the field exists in the buffer. addInt
   * skips a value equal to the default 0, so for a reply built with count 0, mutateCount(5)
   * returns false and count() still returns 0.
   */
  public boolean mutateCount(int count) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, count); return true; } else { return false; } }

  public static int createQtiExamCountRep(FlatBufferBuilder builder,
      int count) {
    builder.startObject(1);
    QtiExamCountRep.addCount(builder, count);
    return QtiExamCountRep.endQtiExamCountRep(builder);
  }

  public static void startQtiExamCountRep(FlatBufferBuilder builder) { builder.startObject(1); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(0, count, 0); }
  public static int endQtiExamCountRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishQtiExamCountRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
