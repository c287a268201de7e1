/*
 * Reads and writes a login record as a FlatBuffers table of fourteen fields: thirteen strings plus
 * a vector of ClassData tables. Reading starts at getRootAsLoginData or __init, which only point
 * the object at a table. Each accessor then looks up its vtable slot and gives null, or 0 for the
 * length, when the field was not written. Writing needs the strings and the classes vector built
 * first, then startLoginData, the add calls and endLoginData, or createLoginData for all of them
 * at once.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 登录数据
 */
public final class LoginData extends Table {
  public static LoginData getRootAsLoginData(ByteBuffer _bb) { return getRootAsLoginData(_bb, new LoginData()); }
  /**
   * Sets the caller's buffer to little-endian, a change that remains after the call, then reads
   * the int at the current position as the distance to the root table; with position 8 and a
   * stored 12 the table starts at byte 20.
   */
  public static LoginData getRootAsLoginData(ByteBuffer _bb, LoginData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public LoginData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 用户id
   */
  public String userId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the UTF-8 bytes of the string as a buffer view without decoding them, or null when the
   * field is absent.
   */
  public ByteBuffer userIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 登录名
   */
  public String loginName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 密码
   */
  public String password() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer passwordAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 用户名称
   */
  public String userName() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 学年
   */
  public String year() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer yearAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 年级
   */
  public String grade() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * 班级类型
   */
  public String classType() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer classTypeAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * 用户角色
   */
  public String role() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer roleAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * 学校id
   */
  public String scId() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /**
   * 学校类型
   */
  public String scType() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scTypeAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /**
   * 学校名称
   */
  public String scName() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scNameAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  /**
   * 头像
   */
  public String portrait() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer portraitAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  /**
   * 性别
   */
  public String sex() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sexAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  /**
   * 班级列表
   */
  public ClassData classes(int j) { return classes(new ClassData(), j); }
  /**
   * __vector(o) gives the start of the elements, each a 4-byte relative offset that __indirect
   * follows to a ClassData table. j is not checked, so it must lie in 0 to classesLength() - 1.
   * Passing obj lets a loop reuse one ClassData instead of allocating one per element.
   */
  public ClassData classes(ClassData obj, int j) { int o = __offset(30); return o != 0 ? obj.__init(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when no classes vector was written, so a loop up to this length does nothing.
   */
  public int classesLength() { int o = __offset(30); return o != 0 ? __vector_len(o) : 0; }

  /**
   * Every offset must come from an object already built in this builder, since FlatBufferBuilder
   * refuses to build strings or vectors while a table is open; 0 for any argument leaves that
   * field out.
   */
  public static int createLoginData(FlatBufferBuilder builder,
      int userIdOffset,
      int loginNameOffset,
      int passwordOffset,
      int userNameOffset,
      int yearOffset,
      int gradeOffset,
      int classTypeOffset,
      int roleOffset,
      int scIdOffset,
      int scTypeOffset,
      int scNameOffset,
      int portraitOffset,
      int sexOffset,
      int classesOffset) {
    builder.startObject(14);
    LoginData.addClasses(builder, classesOffset);
    LoginData.addSex(builder, sexOffset);
    LoginData.addPortrait(builder, portraitOffset);
    LoginData.addScName(builder, scNameOffset);
    LoginData.addScType(builder, scTypeOffset);
    LoginData.addScId(builder, scIdOffset);
    LoginData.addRole(builder, roleOffset);
    LoginData.addClassType(builder, classTypeOffset);
    LoginData.addGrade(builder, gradeOffset);
    LoginData.addYear(builder, yearOffset);
    LoginData.addUserName(builder, userNameOffset);
    LoginData.addPassword(builder, passwordOffset);
    LoginData.addLoginName(builder, loginNameOffset);
    LoginData.addUserId(builder, userIdOffset);
    return LoginData.endLoginData(builder);
  }

  public static void startLoginData(FlatBufferBuilder builder) { builder.startObject(14); }
  public static void addUserId(FlatBufferBuilder builder, int userIdOffset) { builder.addOffset(0, userIdOffset, 0); }
  public static void addLoginName(FlatBufferBuilder builder, int loginNameOffset) { builder.addOffset(1, loginNameOffset, 0); }
  public static void addPassword(FlatBufferBuilder builder, int passwordOffset) { builder.addOffset(2, passwordOffset, 0); }
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(3, userNameOffset, 0); }
  public static void addYear(FlatBufferBuilder builder, int yearOffset) { builder.addOffset(4, yearOffset, 0); }
  public static void addGrade(FlatBufferBuilder builder, int gradeOffset) { builder.addOffset(5, gradeOffset, 0); }
  public static void addClassType(FlatBufferBuilder builder, int classTypeOffset) { builder.addOffset(6, classTypeOffset, 0); }
  public static void addRole(FlatBufferBuilder builder, int roleOffset) { builder.addOffset(7, roleOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(8, scIdOffset, 0); }
  public static void addScType(FlatBufferBuilder builder, int scTypeOffset) { builder.addOffset(9, scTypeOffset, 0); }
  public static void addScName(FlatBufferBuilder builder, int scNameOffset) { builder.addOffset(10, scNameOffset, 0); }
  public static void addPortrait(FlatBufferBuilder builder, int portraitOffset) { builder.addOffset(11, portraitOffset, 0); }
  public static void addSex(FlatBufferBuilder builder, int sexOffset) { builder.addOffset(12, sexOffset, 0); }
  public static void addClasses(FlatBufferBuilder builder, int classesOffset) { builder.addOffset(13, classesOffset, 0); }
  /**
   * The builder writes from the end of its buffer toward the front, so offsets go in from last to
   * first and come out in array order; an empty array gives a valid zero-length vector.
   */
  public static int createClassesVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * Only opens the vector; the caller adds numElems offsets in reverse order and calls
   * builder.endVector() before startLoginData.
   */
  public static void startClassesVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endLoginData(FlatBufferBuilder builder) {
    // Returns the table offset to hand to a parent, for example LoginRep.addData.
    int o = builder.endObject();
    return o;
  }
}
