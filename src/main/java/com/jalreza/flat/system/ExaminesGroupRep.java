/*
 * Reads and builds a FlatBuffers table with three fields: an Err in slot 0, an ExaminesGroupData
 * vector in slot 1 and a ClassStudentData vector in slot 2. A reader wraps a ByteBuffer with
 * getRootAsExaminesGroupRep and reads each vector through its own length and index accessors. A
 * writer first builds both vectors with their create or start helpers, and only then builds the
 * table.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ExaminesGroupRep extends Table {
  public static ExaminesGroupRep getRootAsExaminesGroupRep(ByteBuffer _bb) { return getRootAsExaminesGroupRep(_bb, new ExaminesGroupRep()); }
  /**
   * The root offset read at the current position is added to that position to find the table. The
   * buffer's byte order is changed to little-endian for the caller too.
   */
  public static ExaminesGroupRep getRootAsExaminesGroupRep(ByteBuffer _bb, ExaminesGroupRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ExaminesGroupRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public ExaminesGroupData data(int j) { return data(new ExaminesGroupData(), j); }
  public ExaminesGroupData data(ExaminesGroupData obj, int j) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int dataLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public ClassStudentData classStudentData(int j) { return classStudentData(new ClassStudentData(), j); }
  /**
   * Slot 2 is at vtable offset 8, computed as 4 + 2*2. Element j sits j*4 bytes into the vector
   * and holds an offset that __indirect turns into the table's position.
   */
  public ClassStudentData classStudentData(ClassStudentData obj, int j) { int o = __offset(8); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both when the vector is empty and when the field is absent, so callers cannot tell
   * the two apart.
   */
  public int classStudentDataLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

  public static int createExaminesGroupRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset,
      int classStudentDataOffset) {
    // 3 is the number of vtable slots. Fields may be added in any order because the first argument
    // of addOffset fixes each slot. An offset of 0 matches the default, so that field is left out.
    builder.startObject(3);
    ExaminesGroupRep.addClassStudentData(builder, classStudentDataOffset);
    ExaminesGroupRep.addData(builder, dataOffset);
    ExaminesGroupRep.addErr(builder, errOffset);
    return ExaminesGroupRep.endExaminesGroupRep(builder);
  }

  public static void startExaminesGroupRep(FlatBufferBuilder builder) { builder.startObject(3); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  public static int createDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addClassStudentData(FlatBufferBuilder builder, int classStudentDataOffset) { builder.addOffset(2, classStudentDataOffset, 0); }
  public static int createClassStudentDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After startVector, add exactly numElems offsets in reverse order, then call endVector. Its
   * arguments are 4-byte elements with 4-byte alignment.
   */
  public static void startClassStudentDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endExaminesGroupRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishExaminesGroupRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
