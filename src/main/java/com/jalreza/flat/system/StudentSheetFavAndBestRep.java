/*
 * Maps a FlatBuffers table whose slots 0 to 3 hold a nested Err table, an int ret and the strings
 * questionId and studentId. The static builder methods write it and the instance getters read it
 * back from a finished buffer. ret is the only scalar and the only field with an in-place mutator.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 设置最爱、最佳卷面输出
 */
@SuppressWarnings("unused")
public final class StudentSheetFavAndBestRep extends Table {
  public static StudentSheetFavAndBestRep getRootAsStudentSheetFavAndBestRep(ByteBuffer _bb) { return getRootAsStudentSheetFavAndBestRep(_bb, new StudentSheetFavAndBestRep()); }
  public static StudentSheetFavAndBestRep getRootAsStudentSheetFavAndBestRep(ByteBuffer _bb, StudentSheetFavAndBestRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentSheetFavAndBestRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * __indirect follows the stored relative offset to reach the nested table, and the returned Err
   * reads from this same buffer.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }
  public String questionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String studentId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  public static int createStudentSheetFavAndBestRep(FlatBufferBuilder builder,
      int err,
      int ret,
      int question_idOffset,
      int student_idOffset) {
    // Err and both strings must be finished in the builder before this starts, since only their
    // offsets are passed in.
    builder.startObject(4);
    StudentSheetFavAndBestRep.addStudentId(builder, student_idOffset);
    StudentSheetFavAndBestRep.addQuestionId(builder, question_idOffset);
    StudentSheetFavAndBestRep.addRet(builder, ret);
    StudentSheetFavAndBestRep.addErr(builder, err);
    return StudentSheetFavAndBestRep.endStudentSheetFavAndBestRep(builder);
  }

  public static void startStudentSheetFavAndBestRep(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  /**
   * With default 0, a ret of 0 is not written unless the builder forces defaults; readers still
   * see 0, but mutateRet cannot change it later.
   */
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(2, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(3, studentIdOffset, 0); }
  public static int endStudentSheetFavAndBestRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  /**
   * After finish the root offset sits at the buffer's start position, which is where
   * getRootAsStudentSheetFavAndBestRep looks for it.
   */
  public static void finishStudentSheetFavAndBestRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
