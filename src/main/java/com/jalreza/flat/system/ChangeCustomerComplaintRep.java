/*
 * Reads and writes a reply table with a nested Err table in slot 0 and an int ret in slot 1. A
 * reader gets it from getRootAsChangeCustomerComplaintRep and then calls err() and ret(). A writer
 * builds the Err table first, then calls createChangeCustomerComplaintRep or the start, add and
 * end methods, and finally finishChangeCustomerComplaintRepBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class ChangeCustomerComplaintRep extends Table {
  public static ChangeCustomerComplaintRep getRootAsChangeCustomerComplaintRep(ByteBuffer _bb) { return getRootAsChangeCustomerComplaintRep(_bb, new ChangeCustomerComplaintRep()); }
  /**
   * The returned object keeps only a reference to the buffer and a position. Each accessor reads
   * the buffer again, so later changes to its bytes show up in what they return.
   */
  public static ChangeCustomerComplaintRep getRootAsChangeCustomerComplaintRep(ByteBuffer _bb, ChangeCustomerComplaintRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public ChangeCustomerComplaintRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  /**
   * Slot 1 maps to vtable offset 6, which is 4 plus 2 per slot. The method returns 0 when the slot
   * is missing.
   */
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }

  public static int createChangeCustomerComplaintRep(FlatBufferBuilder builder,
      int errOffset,
      int ret) {
    // The 2 sets the number of vtable slots and must cover the highest slot index added here,
    // which is 1.
    builder.startObject(2);
    ChangeCustomerComplaintRep.addRet(builder, ret);
    ChangeCustomerComplaintRep.addErr(builder, errOffset);
    return ChangeCustomerComplaintRep.endChangeCustomerComplaintRep(builder);
  }

  public static void startChangeCustomerComplaintRep(FlatBufferBuilder builder) { builder.startObject(2); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static int endChangeCustomerComplaintRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishChangeCustomerComplaintRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
