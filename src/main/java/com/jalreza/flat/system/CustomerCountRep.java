/*
 * Holds one integer count in a FlatBuffers table. The count is read from a finished buffer through
 * getRootAsCustomerCountRep, and written either in one call with createCustomerCountRep or with
 * startCustomerCountRep, addCount and endCustomerCountRep.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 客户数量响应
 */
@SuppressWarnings("unused")
public final class CustomerCountRep extends Table {
  public static CustomerCountRep getRootAsCustomerCountRep(ByteBuffer _bb) { return getRootAsCustomerCountRep(_bb, new CustomerCountRep()); }
  public static CustomerCountRep getRootAsCustomerCountRep(ByteBuffer _bb, CustomerCountRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public CustomerCountRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 客户数量
   */
  public int count() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * 客户数量
   */
  public boolean mutateCount(int count) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, count); return true; } else { return false; } }

  public static int createCustomerCountRep(FlatBufferBuilder builder,
      int count) {
    builder.startObject(1);
    CustomerCountRep.addCount(builder, count);
    return CustomerCountRep.endCustomerCountRep(builder);
  }

  public static void startCustomerCountRep(FlatBufferBuilder builder) { builder.startObject(1); }
  /**
   * Because the default is 0, a count of 0 is not stored unless the builder forces defaults.
   * count() still reads 0 in that case, but mutateCount then finds no slot and returns false
   * instead of writing.
   */
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(0, count, 0); }
  public static int endCustomerCountRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishCustomerCountRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
