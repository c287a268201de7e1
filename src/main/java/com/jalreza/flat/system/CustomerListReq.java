/*
 * Encodes a customer list query as a FlatBuffers table of ten optional strings. Eight are the same
 * filters as the count request: login id, login phone or ID number, user name, role, school year,
 * class type, campus code and validity flag. The other two are start and end values. Reading
 * starts at getRootAsCustomerListReq, after which each accessor resolves its vtable slot and
 * returns null for an omitted field. Writing needs all strings created beforehand. Their offsets
 * then go through createCustomerListReq, or startCustomerListReq, the add methods and
 * endCustomerListReq, and finishCustomerListReqBuffer makes the table the buffer root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 客户列表请求
 */
@SuppressWarnings("unused")
public final class CustomerListReq extends Table {
  public static CustomerListReq getRootAsCustomerListReq(ByteBuffer _bb) { return getRootAsCustomerListReq(_bb, new CustomerListReq()); }
  /**
   * Reads the root offset relative to the buffer's current position. A buffer positioned at 8 with
   * a stored root offset of 16 yields a table at byte 24. The switch to little-endian stays on the
   * caller's buffer.
   */
  public static CustomerListReq getRootAsCustomerListReq(ByteBuffer _bb, CustomerListReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public CustomerListReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 登录id
   */
  public String customerId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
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
  /**
   * 起始
   */
  public String start() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the raw UTF-8 bytes of start from vtable slot 20, which is field index 8 under the
   * rule slot = 4 + 2 × index, or null if unset.
   */
  public ByteBuffer startAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /**
   * 结束
   */
  public String end() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer endAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }

  public static int createCustomerListReq(FlatBufferBuilder builder,
      int customerIdOffset,
      int loginNameOffset,
      int userNameOffset,
      int roleOffset,
      int yearOffset,
      int classTypeOffset,
      int scIdOffset,
      int effectiveOffset,
      int startOffset,
      int endOffset) {
    // Ten slots are reserved, one for each field from customerId at index 0 to end at index 9.
    // Every offset passed in must come from this same builder.
    builder.startObject(10);
    CustomerListReq.addEnd(builder, endOffset);
    CustomerListReq.addStart(builder, startOffset);
    CustomerListReq.addEffective(builder, effectiveOffset);
    CustomerListReq.addScId(builder, scIdOffset);
    CustomerListReq.addClassType(builder, classTypeOffset);
    CustomerListReq.addYear(builder, yearOffset);
    CustomerListReq.addRole(builder, roleOffset);
    CustomerListReq.addUserName(builder, userNameOffset);
    CustomerListReq.addLoginName(builder, loginNameOffset);
    CustomerListReq.addCustomerId(builder, customerIdOffset);
    return CustomerListReq.endCustomerListReq(builder);
  }

  public static void startCustomerListReq(FlatBufferBuilder builder) { builder.startObject(10); }
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(0, customerIdOffset, 0); }
  public static void addLoginName(FlatBufferBuilder builder, int loginNameOffset) { builder.addOffset(1, loginNameOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(2, userNameOffset, 0); }
  public static void addRole(FlatBufferBuilder builder, int roleOffset) { builder.addOffset(3, roleOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(4, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(5, classTypeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(6, scIdOffset, 0); }
  public static void addEffective(FlatBufferBuilder builder, int effectiveOffset) { builder.addOffset(7, effectiveOffset, 0); }
  /**
   * An offset of 0 equals the default and is not written, so start() and end() return null when
   * the caller passes 0.
   */
  public static void addStart(FlatBufferBuilder builder, int startOffset) { builder.addOffset(8, startOffset, 0); }
  public static void addEnd(FlatBufferBuilder builder, int endOffset) { builder.addOffset(9, endOffset, 0); }
  public static int endCustomerListReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset and completes the buffer. After this the builder's data can be read
   * back with getRootAsCustomerListReq.
   */
  public static void finishCustomerListReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
