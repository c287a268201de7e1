/*
 * Carries one upload request as a FlatBuffers table of six fields: five strings (type, scId,
 * examId, studentId and token) in slots 0 to 4, and a byte vector of file content in slot 5.
 * Readers get each string as a Java String or as a ByteBuffer over its UTF-8 bytes. They read the
 * content byte by byte or as one ByteBuffer. Writers must create all strings and the byte vector
 * before startStudentSheetUploadInfoReq, then add the offsets and end and finish the table.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 答题卡文件上传（type 1 涂鸦图片, 2 语音, 4 删除语音）
 */
@SuppressWarnings("unused")
public final class StudentSheetUploadInfoReq extends Table {
  public static StudentSheetUploadInfoReq getRootAsStudentSheetUploadInfoReq(ByteBuffer _bb) { return getRootAsStudentSheetUploadInfoReq(_bb, new StudentSheetUploadInfoReq()); }
  public static StudentSheetUploadInfoReq getRootAsStudentSheetUploadInfoReq(ByteBuffer _bb, StudentSheetUploadInfoReq obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentSheetUploadInfoReq __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Each string getter decodes the bytes on every call and builds a new String. The AsByteBuffer
   * forms avoid that, and they give null when the field is absent.
   */
  public String type() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer typeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public String scId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public String examId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer examIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String studentId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public String token() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer tokenAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * The mask turns the signed byte into 0 to 255, so a stored -1 reads as 255. A missing vector
   * gives 0, and j is not checked against dataLength().
   */
  public int data(int j) { int o = __offset(14); return o != 0 ? bb.get(__vector(o) + j * 1) & 0xFF : 0; }
  public int dataLength() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
  public ByteBuffer dataAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }

  public static int createStudentSheetUploadInfoReq(FlatBufferBuilder builder,
      int typeOffset,
      int scIdOffset,
      int examIdOffset,
      int studentIdOffset,
      int tokenOffset,
      int dataOffset) {
    // The adds run from slot 5 down to slot 0. Each add method fixes its own slot, so this order
    // does not change which getter sees which value.
    builder.startObject(6);
    StudentSheetUploadInfoReq.addData(builder, dataOffset);
    StudentSheetUploadInfoReq.addToken(builder, tokenOffset);
    StudentSheetUploadInfoReq.addStudentId(builder, studentIdOffset);
    StudentSheetUploadInfoReq.addExamId(builder, examIdOffset);
    StudentSheetUploadInfoReq.addScId(builder, scIdOffset);
    StudentSheetUploadInfoReq.addType(builder, typeOffset);
    return StudentSheetUploadInfoReq.endStudentSheetUploadInfoReq(builder);
  }

  public static void startStudentSheetUploadInfoReq(FlatBufferBuilder builder) { builder.startObject(6); }
  public static void addType(FlatBufferBuilder builder, int typeOffset) { builder.addOffset(0, typeOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(1, scIdOffset, 0); }
  public static void addExamId(FlatBufferBuilder builder, int examIdOffset) { builder.addOffset(2, examIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(3, studentIdOffset, 0); }
  public static void addToken(FlatBufferBuilder builder, int tokenOffset) { builder.addOffset(4, tokenOffset, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(5, dataOffset, 0); }
  /**
   * Copies the array into the builder one byte at a time from the end, keeping data[0] first.
   * startDataVector instead lets the caller add numElems bytes the same way before endVector.
   */
  public static int createDataVector(FlatBufferBuilder builder, byte[] data) { builder.startVector(1, data.length, 1); for (int i = data.length - 1; i >= 0; i--) builder.addByte(data[i]); return builder.endVector(); }
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static int endStudentSheetUploadInfoReq(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentSheetUploadInfoReqBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
