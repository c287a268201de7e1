/*
 * Reads and builds a FlatBuffers table of fourteen string fields describing a stored media item:
 * its id, title and conversion state, then creator, school, creation time, grade, subject, chapter
 * and section, then the media and cover paths. All values, including duration and creation time,
 * are text. Reading goes through getRootAsMtMediaData or __init, and each field accessor returns
 * null when its field is absent. Building creates all strings first, then uses createMtMediaData,
 * or start, the add calls and end.
 */
package com.jalreza.flat.system;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MtMediaData extends Table {
  public static MtMediaData getRootAsMtMediaData(ByteBuffer _bb) { return getRootAsMtMediaData(_bb, new MtMediaData()); }
  /**
   * Sets the passed buffer to little-endian and reads the root offset at its position; with
   * position 0 and a stored 16, the table sits at byte 16.
   */
  public static MtMediaData getRootAsMtMediaData(ByteBuffer _bb, MtMediaData obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Only stores the position and the buffer, so a single instance can be re-pointed at each entry
   * while iterating.
   */
  public MtMediaData __init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * 媒体id
   */
  public String mediaId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a buffer view over the UTF-8 bytes of the string without decoding it, or null when
   * absent.
   */
  public ByteBuffer mediaIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  /**
   * 媒体标题
   */
  public String title() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer titleAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  /**
   * 转换状态
   */
  public String convertState() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer convertStateAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  /**
   * 媒体时长
   */
  public String duration() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer durationAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  /**
   * 创建者id
   */
  public String creatorId() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer creatorIdAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  /**
   * 学校ID
   */
  public String scId() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scIdAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  /**
   * 学校名称
   */
  public String scName() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer scNameAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  /**
   * 创建时间
   */
  public String createTime() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer createTimeAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  /**
   * 年级类型
   */
  public String gradeType() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer gradeTypeAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  /**
   * 科目类型
   */
  public String subjectType() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer subjectTypeAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  /**
   * 章节
   */
  public String chapter() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer chapterAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  /**
   * 节
   */
  public String section() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sectionAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
  /**
   * 媒体路径
   */
  public String mediaUrl() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer mediaUrlAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  /**
   * 封面路径
   */
  public String coverUrl() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer coverUrlAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }

  /**
   * Every argument is an offset from builder.createString made before this call, because the
   * builder refuses to create strings while a table is open; 0 for any of them omits that field.
   */
  public static int createMtMediaData(FlatBufferBuilder builder,
      int mediaIdOffset,
      int titleOffset,
      int convertStateOffset,
      int durationOffset,
      int creatorIdOffset,
      int scIdOffset,
      int scNameOffset,
      int createTimeOffset,
      int gradeTypeOffset,
      int subjectTypeOffset,
      int chapterOffset,
      int sectionOffset,
      int mediaUrlOffset,
      int coverUrlOffset) {
    // Fourteen vtable slots, indexes 0 to 13, one for each add method below.
    builder.startObject(14);
    // Fields go in from index 13 down to 0; readers find each field through the vtable, so they do
    // not depend on this order.
    MtMediaData.addCoverUrl(builder, coverUrlOffset);
    MtMediaData.addMediaUrl(builder, mediaUrlOffset);
    MtMediaData.addSection(builder, sectionOffset);
    MtMediaData.addChapter(builder, chapterOffset);
    MtMediaData.addSubjectType(builder, subjectTypeOffset);
    MtMediaData.addGradeType(builder, gradeTypeOffset);
    MtMediaData.addCreateTime(builder, createTimeOffset);
    MtMediaData.addScName(builder, scNameOffset);
    MtMediaData.addScId(builder, scIdOffset);
    MtMediaData.addCreatorId(builder, creatorIdOffset);
    MtMediaData.addDuration(builder, durationOffset);
    MtMediaData.addConvertState(builder, convertStateOffset);
    MtMediaData.addTitle(builder, titleOffset);
    MtMediaData.addMediaId(builder, mediaIdOffset);
    return MtMediaData.endMtMediaData(builder);
  }

  public static void startMtMediaData(FlatBufferBuilder builder) { builder.startObject(14); }
  /**
   * addOffset stores nothing when the offset equals the default 0, unless the builder forces
   * defaults, and mediaId() then returns null.
   */
  public static void addMediaId(FlatBufferBuilder builder, int mediaIdOffset) { builder.addOffset(0, mediaIdOffset, 0); }
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(1, titleOffset, 0); }
  public static void addConvertState(FlatBufferBuilder builder, int convertStateOffset) { builder.addOffset(2, convertStateOffset, 0); }
  public static void addDuration(FlatBufferBuilder builder, int durationOffset) { builder.addOffset(3, durationOffset, 0); }
  public static void addCreatorId(FlatBufferBuilder builder, int creatorIdOffset) { builder.addOffset(4, creatorIdOffset, 0); }
  public static void addScId(FlatBufferBuilder builder, int scIdOffset) { builder.addOffset(5, scIdOffset, 0); }
  public static void addScName(FlatBufferBuilder builder, int scNameOffset) { builder.addOffset(6, scNameOffset, 0); }
  public static void addCreateTime(FlatBufferBuilder builder, int createTimeOffset) { builder.addOffset(7, createTimeOffset, 0); }
  public static void addGradeType(FlatBufferBuilder builder, int gradeTypeOffset) { builder.addOffset(8, gradeTypeOffset, 0); }
  public static void addSubjectType(FlatBufferBuilder builder, int subjectTypeOffset) { builder.addOffset(9, subjectTypeOffset, 0); }
  public static void addChapter(FlatBufferBuilder builder, int chapterOffset) { builder.addOffset(10, chapterOffset, 0); }
  public static void addSection(FlatBufferBuilder builder, int sectionOffset) { builder.addOffset(11, sectionOffset, 0); }
  public static void addMediaUrl(FlatBufferBuilder builder, int mediaUrlOffset) { builder.addOffset(12, mediaUrlOffset, 0); }
  /**
   * Index 13 is the last of the fourteen slots opened by startMtMediaData.
   */
  public static void addCoverUrl(FlatBufferBuilder builder, int coverUrlOffset) { builder.addOffset(13, coverUrlOffset, 0); }
  public static int endMtMediaData(FlatBufferBuilder builder) {
    // endObject writes or reuses a matching vtable and returns the table offset for use in a
    // parent table, a vector or finish.
    int o = builder.endObject();
    return o;
  }
}
