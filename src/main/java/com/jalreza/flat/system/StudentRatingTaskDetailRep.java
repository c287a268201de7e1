/*
 * Maps a FlatBuffers table holding an Err table and a vector of StudentRatingTaskDetailData tables
 * onto typed getters and builder helpers. The getters compute positions inside the shared
 * ByteBuffer on every call and copy nothing. The helpers write the two offsets into the builder's
 * open object and return the finished table's offset for use as the buffer root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class StudentRatingTaskDetailRep extends Table {
  public static StudentRatingTaskDetailRep getRootAsStudentRatingTaskDetailRep(ByteBuffer _bb) { return getRootAsStudentRatingTaskDetailRep(_bb, new StudentRatingTaskDetailRep()); }
  public static StudentRatingTaskDetailRep getRootAsStudentRatingTaskDetailRep(ByteBuffer _bb, StudentRatingTaskDetailRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentRatingTaskDetailRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * __offset(4) is 0 when slot 0 is missing from the vtable, giving null. Otherwise the stored
   * relative offset is followed to the Err table, which reads from the same buffer.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public StudentRatingTaskDetailData data(int j) { return data(new StudentRatingTaskDetailData(), j); }
  public StudentRatingTaskDetailData data(StudentRatingTaskDetailData obj, int j) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both for an absent vector and for an empty one.
   */
  public int dataLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

  public static int createStudentRatingTaskDetailRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset) {
    builder.startObject(2);
    StudentRatingTaskDetailRep.addData(builder, dataOffset);
    StudentRatingTaskDetailRep.addErr(builder, errOffset);
    return StudentRatingTaskDetailRep.endStudentRatingTaskDetailRep(builder);
  }

  public static void startStudentRatingTaskDetailRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  /**
   * Element size and alignment are both 4 bytes, matching the width of one table offset.
   */
  public static int createDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endStudentRatingTaskDetailRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentRatingTaskDetailRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
