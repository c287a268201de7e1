/*
 * Reads and writes a progress summary table. It holds customer id and name, completed and
 * not-completed counts and an end date, all as optional strings, plus a vector of per-student
 * RatingTaskProgressDetailData tables. Readers get the vector's size from detailDataLength and
 * fetch entries by index with detailData. Writers build every string and detail table first, then
 * the vector of their offsets, and only then start this table, because the builder cannot nest
 * them.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class RatingTaskProgressData extends Table {
  public static RatingTaskProgressData getRootAsRatingTaskProgressData(ByteBuffer _bb) { return getRootAsRatingTaskProgressData(_bb, new RatingTaskProgressData()); }
  public static RatingTaskProgressData getRootAsRatingTaskProgressData(ByteBuffer _bb, RatingTaskProgressData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RatingTaskProgressData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String customerId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer customerIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String customerName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer customerNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String completedNumber() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer completedNumberAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String notCompletedNumber() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer notCompletedNumberAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String endDate() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endDateAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * Allocates a new detail wrapper on each call; in a loop, the two-argument form can reuse one
   * instance.
   */
  public RatingTaskProgressDetailData detailData(int j) { return detailData(new RatingTaskProgressDetailData(), j); }
  /**
   * Reads the 4-byte offset stored at element j and follows it to the detail table, re-pointing
   * obj there; for j = 2 the element sits 8 bytes past the start of the vector's data. j must lie
   * between 0 and detailDataLength() - 1, and the result is null when the vector is absent.
   */
  public RatingTaskProgressDetailData detailData(RatingTaskProgressDetailData obj, int j) { int o = __offset(14); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 both when the vector is absent and when it is present but empty.
   */
  public int detailDataLength() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }

  public static int createRatingTaskProgressData(FlatBufferBuilder builder,
      int customer_idOffset,
      int customer_nameOffset,
      int completed_numberOffset,
      int not_completed_numberOffset,
      int end_dateOffset,
      int detail_dataOffset) {
    builder.startObject(6);
    RatingTaskProgressData.addDetailData(builder, detail_dataOffset);
    RatingTaskProgressData.addEndDate(builder, end_dateOffset);
    RatingTaskProgressData.addNotCompletedNumber(builder, not_completed_numberOffset);
    RatingTaskProgressData.addCompletedNumber(builder, completed_numberOffset);
    RatingTaskProgressData.addCustomerName(builder, customer_nameOffset);
    RatingTaskProgressData.addCustomerId(builder, customer_idOffset);
    return RatingTaskProgressData.endRatingTaskProgressData(builder);
  }

  public static void startRatingTaskProgressData(FlatBufferBuilder builder) { builder.startObject(6); }
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(0, customerIdOffset, 0); }
  public static void addCustomerName(FlatBufferBuilder builder, int customerNameOffset) { builder.addOffset(1, customerNameOffset, 0); }
  public static void addCompletedNumber(FlatBufferBuilder builder, int completedNumberOffset) { builder.addOffset(2, completedNumberOffset, 0); }
  public static void addNotCompletedNumber(FlatBufferBuilder builder, int notCompletedNumberOffset) { builder.addOffset(3, notCompletedNumberOffset, 0); }
  public static void addEndDate(FlatBufferBuilder builder, int endDateOffset) { builder.addOffset(4, endDateOffset, 0); }
  public static void addDetailData(FlatBufferBuilder builder, int detailDataOffset) { builder.addOffset(5, detailDataOffset, 0); }
  /**
   * Writes the elements from last to first because the builder grows from the end of its buffer,
   * which leaves data[0] at index 0 when read back. Element size and alignment are both 4 bytes,
   * and each entry must be an offset returned by endRatingTaskProgressDetailData in this builder.
   */
  public static int createDetailDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * To add elements one at a time, call this, then builder.addOffset for numElems detail offsets
   * in reverse order, then builder.endVector() to get the vector offset for addDetailData.
   */
  public static void startDetailDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endRatingTaskProgressData(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
}
