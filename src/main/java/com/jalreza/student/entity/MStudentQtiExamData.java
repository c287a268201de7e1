/*
 * Holds one exam entry as a plain data holder. It is filled either through the no-argument
 * constructor plus setters or through the single constructor that takes every field, and read back
 * through getters. No method checks, converts or derives a value: each getter returns what the
 * constructor or the matching setter last stored. Identifiers, times and paper references are kept
 * as text except examId and creatorId, which are Long. The flags are nullable Boolean values, the
 * media list is kept by reference, and toString prints every field.
 */
package com.jalreza.student.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 考试list表示
 */
public class MStudentQtiExamData implements Serializable {

    /**
     * Kept as a String here, while the exam-list request in this package carries its type as an
     * Integer, so a value passed between the two needs an explicit conversion.
     */
    private String type;
    /**
     * A Long, so it is null after the no-argument constructor, and unboxing it into a long in that
     * state throws NullPointerException.
     */
    private Long examId;

    /**
     * Leaves every field null, including the media list, so getters return null rather than
     * defaults until the setters are called.
     */
    public MStudentQtiExamData() {
    }

    /**
     * Assigns all fields by position. Many neighbouring parameters are Strings (year, gradeType,
     * classType, subjectType, for example), so passing two of them in the wrong order still
     * compiles and stores each value under the other's name. Keep call sites aligned with this
     * order when adding or moving a field.
     */
    public MStudentQtiExamData(String type, Long examId, String examName,
                               Long creatorId, String creatorName, String body,
                               String examType, String year, String gradeType,
                               String classType, String subjectType, Boolean isFinished,
                               Boolean useCard, String grade, String chapterId,
                               String sectionId, String chapterName, String sectionName,
                               String knowledge, String examState, String paperIdStr,
                               String startTime, String endTime, String createTime,
                               Boolean questionRandom, Boolean choiseRandom, String examinesWays,
                               String paperScoreId, String reviewOther, String message, List<MMediaData> mMediaDatas) {
        this.type = type;
        this.examId = examId;
        this.examName = examName;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.body = body;
        this.examType = examType;
        this.year = year;
        this.gradeType = gradeType;
        this.classType = classType;
        this.subjectType = subjectType;
        this.isFinished = isFinished;
        this.useCard = useCard;
        this.grade = grade;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.chapterName = chapterName;
        this.sectionName = sectionName;
        this.knowledge = knowledge;
        this.examState = examState;
        this.paperIdStr = paperIdStr;
        this.startTime = startTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.questionRandom = questionRandom;
        this.choiseRandom = choiseRandom;
        this.examinesWays = examinesWays;
        this.paperScoreId = paperScoreId;
        this.reviewOther = reviewOther;
        this.message = message;
        // The list is stored as given, not copied, so later additions or removals on the caller's
        // list show through getmMediaDatas.
        this.mMediaDatas=mMediaDatas;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes and other values are not. A null String
        // therefore prints as 'null' in quotes, which looks the same as a field holding the text
        // null. The media list is concatenated directly, so it prints null when unset.
        return "MStudentQtiExamData{" +
                "type='" + type + '\'' +
                ", examId=" + examId +
                ", examName='" + examName + '\'' +
                ", creatorId=" + creatorId +
                ", creatorName='" + creatorName + '\'' +
                ", body='" + body + '\'' +
                ", examType='" + examType + '\'' +
                ", year='" + year + '\'' +
                ", gradeType='" + gradeType + '\'' +
                ", classType='" + classType + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", isFinished=" + isFinished +
                ", useCard=" + useCard +
                ", grade='" + grade + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", knowledge='" + knowledge + '\'' +
                ", examState='" + examState + '\'' +
                ", paperIdStr='" + paperIdStr + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", questionRandom=" + questionRandom +
                ", choiseRandom=" + choiseRandom +
                ", examinesWays='" + examinesWays + '\'' +
                ", paperScoreId='" + paperScoreId + '\'' +
                ", reviewOther='" + reviewOther + '\'' +
                ", message='" + message + '\'' +
                ", mMediaDatas=" + mMediaDatas +
                '}';
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * The accessors drop the is prefix, so the property is seen as finished rather than
     * isFinished. Because the type is Boolean, the result can be null, and using it as a boolean,
     * as in if (data.getFinished()), throws NullPointerException when the flag was never set.
     */
    public Boolean getFinished() {
        return isFinished;
    }

    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    public Boolean getUseCard() {
        return useCard;
    }

    public void setUseCard(Boolean useCard) {
        this.useCard = useCard;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getExamState() {
        return examState;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    /**
     * Held as text even though examId is numeric; nothing here checks that it holds a number or a
     * single id.
     */
    public String getPaperIdStr() {
        return paperIdStr;
    }

    public void setPaperIdStr(String paperIdStr) {
        this.paperIdStr = paperIdStr;
    }

    /**
     * startTime, endTime and createTime are plain Strings with no format enforced and no parsing
     * in this class. Comparing them as strings matches time order only when the format is
     * fixed-width and runs from year down.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Like the other Boolean flags, this is null rather than false when unset;
     * Boolean.TRUE.equals(getQuestionRandom()) yields false for both null and false.
     */
    public Boolean getQuestionRandom() {
        return questionRandom;
    }

    public void setQuestionRandom(Boolean questionRandom) {
        this.questionRandom = questionRandom;
    }

    public Boolean getChoiseRandom() {
        return choiseRandom;
    }

    public void setChoiseRandom(Boolean choiseRandom) {
        this.choiseRandom = choiseRandom;
    }

    public String getExaminesWays() {
        return examinesWays;
    }

    public void setExaminesWays(String examinesWays) {
        this.examinesWays = examinesWays;
    }

    public String getPaperScoreId() {
        return paperScoreId;
    }

    public void setPaperScoreId(String paperScoreId) {
        this.paperScoreId = paperScoreId;
    }

    public String getReviewOther() {
        return reviewOther;
    }

    public void setReviewOther(String reviewOther) {
        this.reviewOther = reviewOther;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's contents; it
     * is null when the list was never set.
     */
    public List<MMediaData> getmMediaDatas() {
        return mMediaDatas;
    }

    public void setmMediaDatas(List<MMediaData> mMediaDatas) {
        this.mMediaDatas = mMediaDatas;
    }

    /**
     * These fields follow the accessors, but their order, after type and examId, matches the
     * constructor parameters and toString. This helps keep the three in step when a field is
     * added.
     */
    private String examName;
    private Long creatorId;
    private String creatorName;
    private String body;
    private String examType;
    private String year;
    private String gradeType;
    private String classType;
    private String subjectType;
    private Boolean isFinished;
    private Boolean useCard;
    private String grade;
    private String chapterId;
    private String sectionId;
    private String chapterName;
    private String sectionName;
    private String knowledge;
    private String examState;
    private String paperIdStr;
    private String startTime;
    private String endTime;
    private String createTime;
    private Boolean questionRandom;
    private Boolean choiseRandom;
    private String examinesWays;
    private String paperScoreId;
    private String reviewOther;
    private String message;
    /**
     * 多媒体信息
     */
    private List<MMediaData> mMediaDatas;

}
