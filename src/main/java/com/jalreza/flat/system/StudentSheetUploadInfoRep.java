/*
 * Reads and writes one FlatBuffers reply table with a nested Err table, an int ret and three
 * optional strings. Readers call getRootAs... on a finished buffer, and each accessor looks up its
 * vtable slot, giving null or 0 when the field was never written. Writers build the strings and
 * the Err table first. They then use either create... or start..., the add... calls and end...,
 * and finish with finish...Buffer to record the root.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StudentSheetUploadInfoRep extends Table {
  public static StudentSheetUploadInfoRep getRootAsStudentSheetUploadInfoRep(ByteBuffer _bb) { return getRootAsStudentSheetUploadInfoRep(_bb, new StudentSheetUploadInfoRep()); }
  /**
   * Sets the caller's buffer to little-endian, which changes that buffer's state. It then reads
   * the 32-bit root offset stored at the current position and adds the position to find the table.
   * Passing obj lets a caller reuse one instance.
   */
  public static StudentSheetUploadInfoRep getRootAsStudentSheetUploadInfoRep(ByteBuffer _bb, StudentSheetUploadInfoRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentSheetUploadInfoRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * Returns null when slot 0 is absent. Otherwise __indirect follows the stored relative offset to
   * the Err table, and the passed obj is re-pointed at it rather than a new one being made.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Succeeds only when ret was physically written. Because addRet drops the default, a table built
   * with ret 0 has no slot, so this returns false and changes nothing.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }
  public String type() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Vtable offset 8 is slot 2 (4 + 2*2). Returns the raw UTF-8 bytes without decoding them, or
   * null when the field is absent.
   */
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String url() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer urlAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String studentId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }

  public static int createStudentSheetUploadInfoRep(FlatBufferBuilder builder,
      int errOffset,
      int ret,
      int typeOffset,
      int urlOffset,
      int studentIdOffset) {
    // Fields are added in reverse slot order. Every value here is 4 bytes wide, so the order does
    // not change alignment. Each offset passed in must already exist in the builder, because no
    // string or table can be created between startObject and endObject.
    builder.startObject(5);
    StudentSheetUploadInfoRep.addStudentId(builder, studentIdOffset);
    StudentSheetUploadInfoRep.addUrl(builder, urlOffset);
    StudentSheetUploadInfoRep.addType(builder, typeOffset);
    StudentSheetUploadInfoRep.addRet(builder, ret);
    StudentSheetUploadInfoRep.addErr(builder, errOffset);
    return StudentSheetUploadInfoRep.endStudentSheetUploadInfoRep(builder);
  }

  public static void startStudentSheetUploadInfoRep(FlatBufferBuilder builder) { builder.startObject(5); }
  /**
   * An errOffset of 0 equals the default and is not stored, so err() then returns null.
   */
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(2, typeOffset, 0); }
  public static void addUrl(FlatBufferBuilder builder, int urlOffset) { builder.addOffset(3, urlOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(4, studentIdOffset, 0); }
  public static int endStudentSheetUploadInfoRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * Writes the root offset at the front of the buffer, which is where getRootAs... reads it.
   */
  public static void finishStudentSheetUploadInfoRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
