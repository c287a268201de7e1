/*
 * Describes one customer as a FlatBuffers table of eleven optional strings: login id, login phone
 * or ID number, user name, highest role name, campus type, school year, class type, grade, campus
 * code, portrait and sex. Readers get it from a buffer root with getRootAsCustomerData or position
 * it with __init. Each accessor then maps a missing field to null. Writers build the strings
 * first, then call createCustomerData, or startCustomerData, the add methods and endCustomerData,
 * and use the returned offset. No finish helper is defined here, so a buffer rooted at this table
 * needs builder.finish called directly.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 客户信息
 */
@SuppressWarnings("unused")
public final class CustomerData extends Table {
  public static CustomerData getRootAsCustomerData(ByteBuffer _bb) { return getRootAsCustomerData(_bb, new CustomerData()); }
  /**
   * Sets little-endian order on the caller's buffer. It then adds the 32-bit root offset found at
   * the current position to that position to locate the table.
   */
  public static CustomerData getRootAsCustomerData(ByteBuffer _bb, CustomerData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Only the buffer and the table start are stored, so one instance can be repositioned over
   * successive tables without a new allocation.
   */
  public CustomerData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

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
   * 最高级别名称
   */
  public String role() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer roleAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 校区类型
   */
  public String scType() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scTypeAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 学年
   */
  public String year() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * 班型
   */
  public String classType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * 年级
   */
  public String grade() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * 校区码
   */
  public String scId() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /**
   * 头像
   */
  public String portrait() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns the portrait field's raw UTF-8 bytes as a buffer view, or null when absent, so no
   * String has to be built.
   */
  public ByteBuffer portraitAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /**
   * 性别
   */
  public String sex() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sexAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }

  public static int createCustomerData(FlatBufferBuilder builder,
      int customerIdOffset,
      int loginNameOffset,
      int userNameOffset,
      int roleOffset,
      int scTypeOffset,
      int yearOffset,
      int classTypeOffset,
      int gradeOffset,
      int scIdOffset,
      int portraitOffset,
      int sexOffset) {
    // Eleven slots are reserved. Each add call below fills the slot fixed by its field index, so
    // the order of the calls changes where a value is written in the buffer, not which field it
    // becomes.
    builder.startObject(11);
    CustomerData.addSex(builder, sexOffset);
    CustomerData.addPortrait(builder, portraitOffset);
    CustomerData.addScId(builder, scIdOffset);
    CustomerData.addGrade(builder, gradeOffset);
    CustomerData.addClassType(builder, classTypeOffset);
    CustomerData.addYear(builder, yearOffset);
    CustomerData.addScType(builder, scTypeOffset);
    CustomerData.addRole(builder, roleOffset);
    CustomerData.addUserName(builder, userNameOffset);
    CustomerData.addLoginName(builder, loginNameOffset);
    CustomerData.addCustomerId(builder, customerIdOffset);
    return CustomerData.endCustomerData(builder);
  }

  public static void startCustomerData(FlatBufferBuilder builder) { builder.startObject(11); }
  /**
   * Field index n is read from vtable offset 4 + 2n, so customerId at index 0 comes from 4 and sex
   * at index 10 from 24.
   */
  public static void addCustomerId(FlatBufferBuilder builder, int customerIdOffset) { builder.addOffset(0, customerIdOffset, 0); }
  public static void addLoginName(FlatBufferBuilder builder, int loginNameOffset) { builder.addOffset(1, loginNameOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(2, userNameOffset, 0); }
  public static void addRole(FlatBufferBuilder builder, int roleOffset) { builder.addOffset(3, roleOffset, 0); }
  public static void addScType(FlatBufferBuilder builder, int scTypeOffset) { builder.addOffset(4, scTypeOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(5, yearOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(6, classTypeOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(7, gradeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(8, scIdOffset, 0); }
  public static void addPortrait(FlatBufferBuilder builder, int portraitOffset) { builder.addOffset(9, portraitOffset, 0); }
  /**
   * A sex offset of 0 matches the default and is left out of the table, so sex() returns null.
   */
  public static void addSex(FlatBufferBuilder builder, int sexOffset) { builder.addOffset(10, sexOffset, 0); }
  public static int endCustomerData(FlatBufferBuilder builder) {
    // Closing the object writes the vtable, sharing an identical earlier one when the builder
    // finds it. It returns the table's offset, for use as a field of another table or as a root.
    int o = builder.endObject();
    return o;
  }
}
