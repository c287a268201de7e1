/*
 * Gives typed access to a FlatBuffers table made of an Err table plus a vector of
 * StudentRatingTaskData tables, and builds that table with a FlatBufferBuilder. The root reader
 * and __init only record the buffer and the table's position. Every later field read resolves its
 * offsets from there.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class StudentRatingTaskRep extends Table {
  public static StudentRatingTaskRep getRootAsStudentRatingTaskRep(ByteBuffer _bb) { return getRootAsStudentRatingTaskRep(_bb, new StudentRatingTaskRep()); }
  public static StudentRatingTaskRep getRootAsStudentRatingTaskRep(ByteBuffer _bb, StudentRatingTaskRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentRatingTaskRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public StudentRatingTaskData data(int j) { return data(new StudentRatingTaskData(), j); }
  public StudentRatingTaskData data(StudentRatingTaskData obj, int j) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int dataLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

  public static int createStudentRatingTaskRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset) {
    // The argument 2 is the number of field slots the table can hold, matching slots 0 and 1 used
    // by addErr and addData.
    builder.startObject(2);
    StudentRatingTaskRep.addData(builder, dataOffset);
    StudentRatingTaskRep.addErr(builder, errOffset);
    return StudentRatingTaskRep.endStudentRatingTaskRep(builder);
  }

  public static void startStudentRatingTaskRep(FlatBufferBuilder builder) { builder.startObject(2); }
  /**
   * The third argument 0 is the default, so an offset of 0 is not stored and the field reads as
   * absent.
   */
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  public static int createDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endStudentRatingTaskRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset that getRootAsStudentRatingTaskRep later reads at the buffer's
   * position.
   */
  public static void finishStudentRatingTaskRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
