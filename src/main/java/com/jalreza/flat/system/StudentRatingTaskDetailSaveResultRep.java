/*
 * Maps one FlatBuffers table of four fields: a nested Err table, an int ret and the strings
 * questionId and studentId. Readers wrap a finished buffer with getRootAs and pull each field from
 * the bytes on demand. Writers build the strings and Err first, then fill the table slot by slot,
 * close it and finish the buffer. Absent fields read as null, or as 0 for ret.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class StudentRatingTaskDetailSaveResultRep extends Table {
  public static StudentRatingTaskDetailSaveResultRep getRootAsStudentRatingTaskDetailSaveResultRep(ByteBuffer _bb) { return getRootAsStudentRatingTaskDetailSaveResultRep(_bb, new StudentRatingTaskDetailSaveResultRep()); }
  /**
   * Sets the caller's buffer to little-endian, then adds the root offset stored at the current
   * position to that position: with position 0 and a stored 12, the table starts at byte 12.
   */
  public static StudentRatingTaskDetailSaveResultRep getRootAsStudentRatingTaskDetailSaveResultRep(ByteBuffer _bb, StudentRatingTaskDetailSaveResultRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public StudentRatingTaskDetailSaveResultRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public Err err() { return err(new Err()); }
  /**
   * The given Err is re-pointed and returned instead of a new one, so reusing one object avoids
   * allocation; null means the field was never written.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the slot exists; a ret of 0 at build time is normally left out as
   * the default, so this then returns false.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }
  public String questionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public String studentId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  public static int createStudentRatingTaskDetailSaveResultRep(FlatBufferBuilder builder,
      int err,
      int ret,
      int question_idOffset,
      int student_idOffset) {
    builder.startObject(4);
    StudentRatingTaskDetailSaveResultRep.addStudentId(builder, student_idOffset);
    StudentRatingTaskDetailSaveResultRep.addQuestionId(builder, question_idOffset);
    StudentRatingTaskDetailSaveResultRep.addRet(builder, ret);
    StudentRatingTaskDetailSaveResultRep.addErr(builder, err);
    return StudentRatingTaskDetailSaveResultRep.endStudentRatingTaskDetailSaveResultRep(builder);
  }

  public static void startStudentRatingTaskDetailSaveResultRep(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(2, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(3, studentIdOffset, 0); }
  public static int endStudentRatingTaskDetailSaveResultRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishStudentRatingTaskDetailSaveResultRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
