/*
 * Reads and builds a two-field FlatBuffers table: an Err in slot 0 and a vector of
 * CustomerComplaintData tables in slot 1. Reading starts at getRootAsCustomerComplaintListRep, and
 * every field lookup goes through the table's vtable. Building must follow this order: first the
 * nested Err and the elements, then the vector, then the table, and finally finish. The builder
 * cannot start one object while another is still open.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class CustomerComplaintListRep extends Table {
  public static CustomerComplaintListRep getRootAsCustomerComplaintListRep(ByteBuffer _bb) { return getRootAsCustomerComplaintListRep(_bb, new CustomerComplaintListRep()); }
  /**
   * Pass your own obj to reuse one instance over many buffers and avoid an allocation per read.
   * Reading moves neither the position nor the limit, but it does set the buffer to little-endian.
   */
  public static CustomerComplaintListRep getRootAsCustomerComplaintListRep(ByteBuffer _bb, CustomerComplaintListRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public CustomerComplaintListRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * Slot 0 is at vtable offset 4. An offset of 0 means the field was never written, so the result
   * is null, not an empty Err.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public CustomerComplaintData data(int j) { return data(new CustomerComplaintData(), j); }
  public CustomerComplaintData data(CustomerComplaintData obj, int j) { int o = __offset(6); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int dataLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

  public static int createCustomerComplaintListRep(FlatBufferBuilder builder,
      int errOffset,
      int dataOffset) {
    builder.startObject(2);
    CustomerComplaintListRep.addData(builder, dataOffset);
    CustomerComplaintListRep.addErr(builder, errOffset);
    return CustomerComplaintListRep.endCustomerComplaintListRep(builder);
  }

  public static void startCustomerComplaintListRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  /**
   * The builder writes from back to front, so the loop adds the last offset first and element 0
   * ends up first. An empty array still gives a valid vector whose dataLength() is 0.
   */
  public static int createDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endCustomerComplaintListRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishCustomerComplaintListRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
