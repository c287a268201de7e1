/*
 * Holds one exam of the teacher's home list: its identity, creator, class and subject, progress
 * and state, timing, randomisation flags, marking settings and attached videos. Times and most ids
 * arrive as text, while examId is a boxed Long and userId a primitive long. Several fields have
 * only setters, so this class fills them but gives no way to read them back; the rest have both.
 * The Boolean flags can be null, so callers test them before unboxing.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * One exam of the teacher's home-page list.
 */
public class HomePagePraInfo implements Serializable {

    private Long examId;
    private String examName;
    /**
     * creatorId and creatorName, like body below, have setters but no getters, so nothing in this
     * class exposes them once set.
     */
    private Long creatorId;
    private String creatorName;
    private String body;
    private String examType;
    private String year;
    private String gradeType;
    private String classType;
    private String subjectType;
    /**
     * Boxed Boolean: getFinished returns null when no value was set, and using that directly in an
     * if or a boolean assignment throws NullPointerException. The same holds for useCard,
     * questionRandom, choiseRandom and examines.
     */
    private Boolean finished;
    private Boolean useCard;
    private String progress;
    /**
     * grade through examState are write-only as well: each has a setter and no getter, as do the
     * two random flags.
     */
    private String grade;
    private String chapterId;
    private String sectionId;
    private String chapterName;
    private String sectionName;
    private String knowledge;
    private Integer state;
    private String examState;
    private String paperIdStr;
    /**
     * startTime, endTime and createTime are kept as text exactly as set; comparing them or showing
     * them as dates needs parsing by the caller.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    private Boolean questionRandom;
    private Boolean choiseRandom;
    /**
     * Text, passed through unchanged; this class puts no limit on its values.
     */
    private String examinesWays;
    /**
     * A primitive long, unlike examId: an unset value is 0, never null, so a missing user cannot
     * be told apart from user 0.
     */
    private long userId;
    private String paperScoreId;
    private Boolean examines;
    private String reviewOther;
    /**
     * Stored by reference: setMediaData keeps the caller's list and getMediaData returns that same
     * list, so edits through either are seen by both; it is null until set.
     */
    private List<MediaDataInfo> mediaData;

    public HomePagePraInfo() {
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

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    public Boolean getUseCard() {
        return useCard;
    }

    public void setUseCard(Boolean useCard) {
        this.useCard = useCard;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public String getPaperIdStr() {
        return paperIdStr;
    }

    public void setPaperIdStr(String paperIdStr) {
        this.paperIdStr = paperIdStr;
    }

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

    public void setQuestionRandom(Boolean questionRandom) {
        this.questionRandom = questionRandom;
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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPaperScoreId() {
        return paperScoreId;
    }

    public void setPaperScoreId(String paperScoreId) {
        this.paperScoreId = paperScoreId;
    }

    public Boolean getExamines() {
        return examines;
    }

    public void setExamines(Boolean examines) {
        this.examines = examines;
    }

    public String getReviewOther() {
        return reviewOther;
    }

    public void setReviewOther(String reviewOther) {
        this.reviewOther = reviewOther;
    }

    public List<MediaDataInfo> getMediaData() {
        return mediaData;
    }

    public void setMediaData(List<MediaDataInfo> mediaData) {
        this.mediaData = mediaData;
    }
}
