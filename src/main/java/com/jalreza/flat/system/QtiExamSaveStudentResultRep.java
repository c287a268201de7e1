/*
 * Holds the reply to a teacher saving a student's result: a nested Err table, an int result code
 * and the question and student ids as strings, in one FlatBuffers table. Readers use getRootAs and
 * then the accessors; err follows a stored offset to a separate Err table in the same buffer.
 * Writers must finish the Err table and the strings before opening this table, then add the fields
 * and end it.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.jalreza.flat.Err;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/// 教师保存学生结果
@SuppressWarnings("unused")
public final class QtiExamSaveStudentResultRep extends Table {
  public static QtiExamSaveStudentResultRep getRootAsQtiExamSaveStudentResultRep(ByteBuffer _bb) { return getRootAsQtiExamSaveStudentResultRep(_bb, new QtiExamSaveStudentResultRep()); }
  public static QtiExamSaveStudentResultRep getRootAsQtiExamSaveStudentResultRep(ByteBuffer _bb, QtiExamSaveStudentResultRep obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public QtiExamSaveStudentResultRep __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 错误信息
   */
  public Err err() { return err(new Err()); }
  /**
   * Follows the indirect offset in slot 0 to the nested Err table and points the given object at
   * it, so one Err instance can be reused across reads; returns null when no error was written.
   */
  public Err err(Err obj) { int o = __offset(4); return o != 0 ? obj.__init(__indirect(o + bb_pos), bb) : null; }
  /**
   * 提交结果
   */
  public int ret() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Only overwrites a value already in the buffer: if ret was 0 when built, the field was skipped,
   * so mutateRet(1) returns false and the buffer stays the same.
   */
  public boolean mutateRet(int ret) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, ret); return true; } else { return false; } }
  /**
   * 题目id
   */
  public String questionId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer questionIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * Slot 3; null when no student id was stored.
   */
  public String studentId() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer studentIdAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }

  /**
   * errOffset must point to an Err table already ended on this builder; 0 leaves err out and err()
   * reads null.
   */
  public static int createQtiExamSaveStudentResultRep(FlatBufferBuilder builder,
      int errOffset,
      int ret,
      int questionIdOffset,
      int studentIdOffset) {
    // Slots are added from 3 down to 0; each add names its slot, so the order does not affect the
    // layout readers rely on.
    builder.startObject(4);
    QtiExamSaveStudentResultRep.addStudentId(builder, studentIdOffset);
    QtiExamSaveStudentResultRep.addQuestionId(builder, questionIdOffset);
    QtiExamSaveStudentResultRep.addRet(builder, ret);
    QtiExamSaveStudentResultRep.addErr(builder, errOffset);
    return QtiExamSaveStudentResultRep.endQtiExamSaveStudentResultRep(builder);
  }

  public static void startQtiExamSaveStudentResultRep(FlatBufferBuilder builder) { builder.startObject(4); }
  public static void addErr(FlatBufferBuilder builder, int errOffset) { builder.addOffset(0, errOffset, 0); }
  /**
   * Scalar stored inline with default 0, which is why ret() cannot tell 0 from absent.
   */
  public static void addRet(FlatBufferBuilder builder, int ret) { builder.addInt(1, ret, 0); }
  public static void addQuestionId(FlatBufferBuilder builder, int questionIdOffset) { builder.addOffset(2, questionIdOffset, 0); }
  public static void addStudentId(FlatBufferBuilder builder, int studentIdOffset) { builder.addOffset(3, studentIdOffset, 0); }
  public static int endQtiExamSaveStudentResultRep(FlatBufferBuilder builder) {
    int o = builder.endObject();
    return o;
  }
  public static void finishQtiExamSaveStudentResultRepBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
}
