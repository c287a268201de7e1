/*
 * Reads and builds a FlatBuffers table with three fields: an Err in slot 0, a vector of
 * QtiExamResultQuestionData tables in slot 1 and the string classStudentCount in slot 2. A reader
 * wraps a buffer with getRootAsQtiExamResultQuestionRep. A writer must create the string, the Err
 * and the vector before opening the table, because the builder cannot start a string or vector
 * while an object is open.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class QtiExamResultQuestionRep extends Table {
  public static QtiExamResultQuestionRep getRootAsQtiExamResultQuestionRep(ByteBuffer _bb) { return getRootAsQtiExamResultQuestionRep(_bb, new QtiExamResultQuestionRep()); }
  /**
   * The table sits at the current position plus the offset stored there. The buffer's byte order
   * becomes little-endian.
   */
  public static QtiExamResultQuestionRep getRootAsQtiExamResultQuestionRep(ByteBuffer _bb, QtiExamResultQuestionRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamResultQuestionRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public QtiExamResultQuestionData data(int j) { return data(new QtiExamResultQuestionData(), j); }
  public QtiExamResultQuestionData data(QtiExamResultQuestionData obj, int j) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int dataLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Slot 2 is at vtable offset 8. The stored offset leads to a length-prefixed UTF-8 string, which
   * is decoded into a new String on each call, or null when absent.
   */
  public String classStudentCount() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the string's raw bytes as a view without decoding them. The 1 is the byte size of each
   * element.
   */
  public ByteBuffer classStudentCountAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }

  public static int createQtiExamResultQuestionRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset,
      int classStudentCountOffset) {
    // Three vtable slots. The string offset comes from an earlier createString on the same
    // builder, and a 0 omits the field.
    builder.startObject(3);
    QtiExamResultQuestionRep.addClassStudentCount(builder, classStudentCountOffset);
    QtiExamResultQuestionRep.addData(builder, dataOffset);
    QtiExamResultQuestionRep.addErr(builder, errOffset);
    return QtiExamResultQuestionRep.endQtiExamResultQuestionRep(builder);
  }

  public static void startQtiExamResultQuestionRep(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  public static int createDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  /**
   * Stores the string offset in slot 2, where classStudentCount() looks for it.
   */
  public static void addClassStudentCount(FlatBufferBuilder builder, int classStudentCountOffset) { builder.addOffset(2, classStudentCountOffset, 0); }
  public static int endQtiExamResultQuestionRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishQtiExamResultQuestionRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
