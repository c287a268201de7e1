/*
 * Carries the customer count query as a FlatBuffers table of eight optional strings: the login id,
 * login phone or ID number, user name, role, school year, class type, campus code and validity
 * flag. A reader wraps a received buffer with getRootAsCustomerCountReq and calls each accessor,
 * which yields null for any field the sender left out. A writer creates all needed strings on the
 * FlatBufferBuilder before opening the table. It then passes their offsets to
 * createCustomerCountReq, or to the add methods between startCustomerCountReq and
 * endCustomerCountReq, and finishes with finishCustomerCountReqBuffer.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 客户数量请求
 */
@SuppressWarnings("unused")
public final class CustomerCountReq extends Table {
  public static CustomerCountReq getRootAsCustomerCountReq(ByteBuffer _bb) { return getRootAsCustomerCountReq(_bb, new CustomerCountReq()); }
  public static CustomerCountReq getRootAsCustomerCountReq(ByteBuffer _bb, CustomerCountReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Repoints this object at a table position in a buffer. Reusing one instance through the
   * two-argument getRootAsCustomerCountReq avoids allocating a wrapper for each message.
   */
  public CustomerCountReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 登录id
   */
  public String customerId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a view of the raw UTF-8 bytes without decoding them to a String, or null when the login
   * id was not written.
   */
  public ByteBuffer customerIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 登录手机/身份证号
   */
  public String loginName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 用户名字
   */
  public String userName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 角色名字
   */
  public String role() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer roleAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 学年
   */
  public String year() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 班型
   */
  public String classType() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * 校区码
   */
  public String scId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * 有效标志
   */
  public String effective() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer effectiveAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }

  public static int createCustomerCountReq(FlatBufferBuilder builder,
      int customerIdOffset,
      int loginNameOffset,
      int userNameOffset,
      int roleOffset,
      int yearOffset,
      int classTypeOffset,
      int scIdOffset,
      int effectiveOffset) {
    // The table is opened with 8 slots, one per field. Any string must already be built, because
    // the builder rejects creating strings while an object is open.
    builder.startObject(8);
    CustomerCountReq.addEffective(builder, effectiveOffset);
    CustomerCountReq.addScId(builder, scIdOffset);
    CustomerCountReq.addClassType(builder, classTypeOffset);
    CustomerCountReq.addYear(builder, yearOffset);
    CustomerCountReq.addRole(builder, roleOffset);
    CustomerCountReq.addUserName(builder, userNameOffset);
    CustomerCountReq.addLoginName(builder, loginNameOffset);
    CustomerCountReq.addCustomerId(builder, customerIdOffset);
    return CustomerCountReq.endCustomerCountReq(builder);
  }

  public static void startCustomerCountReq(FlatBufferBuilder builder) { builder.startObject(8); }
  /**
   * Slot 0 is read back through vtable offset 4. An offset of 0 equals the default and is not
   * recorded, which leaves customerId() returning null.
   */
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(0, customerIdOffset, 0); }
  public static void addLoginName(FlatBufferBuilder builder, int loginNameOffset) { builder.addOffset(1, loginNameOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(2, userNameOffset, 0); }
  public static void addRole(FlatBufferBuilder builder, int roleOffset) { builder.addOffset(3, roleOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(4, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(5, classTypeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(6, scIdOffset, 0); }
  public static void addEffective(FlatBufferBuilder builder, int effectiveOffset) { builder.addOffset(7, effectiveOffset, 0); }
  public static int endCustomerCountReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset in front of the data so getRootAsCustomerCountReq can find the table.
   * Call it once, with the offset returned by endCustomerCountReq.
   */
  public static void finishCustomerCountReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
