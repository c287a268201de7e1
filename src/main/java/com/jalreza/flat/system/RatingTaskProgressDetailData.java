/*
 * Reads and writes one per-student progress row of four optional strings: student id, student
 * name, and completed and not-completed counts. It serves as the element type of the detail vector
 * in RatingTaskProgressData. Instances are reached through that parent's detailData, which
 * re-points them via __init, or through getRootAs when this table is a buffer's root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class RatingTaskProgressDetailData extends Table {
  public static RatingTaskProgressDetailData getRootAsRatingTaskProgressDetailData(ByteBuffer _bb) { return getRootAsRatingTaskProgressDetailData(_bb, new RatingTaskProgressDetailData()); }
  public static RatingTaskProgressDetailData getRootAsRatingTaskProgressDetailData(ByteBuffer _bb, RatingTaskProgressDetailData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RatingTaskProgressDetailData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String studentId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String studentName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * The counts are stored as text, so callers parse them, and a missing count returns null rather
   * than 0.
   */
  public String completedNumber() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer completedNumberAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String notCompletedNumber() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer notCompletedNumberAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  /**
   * Returns the finished row's offset, which goes into the array passed to
   * RatingTaskProgressData.createDetailDataVector. The four strings must already exist in the same
   * builder, and a 0 argument leaves that field out.
   */
  public static int createRatingTaskProgressDetailData(FlatBufferBuilder builder,
      int student_idOffset,
      int student_nameOffset,
      int completed_numberOffset,
      int not_completed_numberOffset) {
    builder.startObject(4);
    RatingTaskProgressDetailData.addNotCompletedNumber(builder, not_completed_numberOffset);
    RatingTaskProgressDetailData.addCompletedNumber(builder, completed_numberOffset);
    RatingTaskProgressDetailData.addStudentName(builder, student_nameOffset);
    RatingTaskProgressDetailData.addStudentId(builder, student_idOffset);
    return RatingTaskProgressDetailData.endRatingTaskProgressDetailData(builder);
  }

  /**
   * On the manual path, call start, then adds using slot indexes 0 to 3, then end; no other table
   * or string may be opened in the builder between start and end.
   */
  public static void startRatingTaskProgressDetailData(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(0, studentIdOffset, 0); }
  public static void addStudentName(FlatBufferBuilder builder, int studentNameOffset) { builder.addOffset(1, studentNameOffset, 0); }
  public static void addCompletedNumber(FlatBufferBuilder builder, int completedNumberOffset) { builder.addOffset(2, completedNumberOffset, 0); }
  public static void addNotCompletedNumber(FlatBufferBuilder builder, int notCompletedNumberOffset) { builder.addOffset(3, notCompletedNumberOffset, 0); }
  public static int endRatingTaskProgressDetailData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
