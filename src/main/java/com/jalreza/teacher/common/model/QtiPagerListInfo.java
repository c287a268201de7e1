/*
 * Describes one exam as an entry of an exam list. It holds ids, names and the exam's text; year,
 * grade and class classification; progress and state flags; chapter, section and knowledge labels;
 * random-order switches; and times and media ids held as strings. Every field is a nullable
 * wrapper or a String with a plain getter and setter, and nothing is validated or converted, so
 * the time and id strings keep whatever format they were given. Unlike the other models here, it
 * does not implement Serializable.
 */
package com.jalreza.teacher.common.model;

/**
 * 考试列表
 */
public class QtiPagerListInfo {
    /***   考试id    ***/
    private Long examId;
    /***   考试名称    ***/
    private String examName;
    /***   老师id    ***/
    private Long creatorId;
    /***   试卷提出者的名称    ***/
    private String creatorName;
    /***   试卷说明    ***/
    private String body;
    /***   考试的方式  ***/
    private String examType;
    /***   学年  ***/
    private String year;
    /***   年级类型  ***/
    private String gradeType;
    /***   班级类型; ***/
    private String classType;
    /***   由哪种班级的老师发布的    ***/
    private String subjectType;

    /***   考试是否结束 true：结束   ***/
    private Boolean isFinished;
    /***   是否统一阅卷 true:阅;  ***/
    private Boolean useCard;
    /***    考试进度   ***/
    private String progress;

    //年级
    private String grade;


    /**
     * questionRandom and choiseRandom are nullable Boolean switches, and null means neither true
     * nor false was set. Unboxing either one directly to boolean while it is null throws
     * NullPointerException.
     */
    private Boolean questionRandom;
    private Boolean choiseRandom;
    //章id
    private String chapterId;
    //节id
    private String sectionId;
    //章名字
    private String chapterName;
    //节名字
    private String sectionName;
    //知识点
    private String knowledge;

    //考试的状态
    private Integer state;
    /**
     * examState is a String kept alongside the Integer state. The two are stored separately, and
     * nothing here keeps them consistent.
     */
    private String examState;

    /**
     * paperIdStr holds paper ids as text rather than as a number, and mediaIds does the same. This
     * class does not split or parse either of them.
     */
    private String paperIdStr;
    /**
     * Start, end and create times are plain Strings, so no date format is enforced, and comparing
     * them compares text, not instants.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    private String mediaIds;

    /**
     * isFinish is a separate Integer with its own getIsFinish/setIsFinish, so its bean property is
     * isFinish. It is also the one field that toString leaves out.
     */
    private Integer isFinish;

    public Integer getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(Integer isFinish) {
        this.isFinish = isFinish;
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
     * The Boolean field isFinished is exposed as getFinished/setFinished, which gives the bean
     * property finished. It is independent of the Integer isFinish field, and setting one never
     * updates the other.
     */
    public Boolean getFinished() {
        return isFinished;
    }

    public void setFinished(Boolean finished) {
        isFinished = finished;
    }

    /**
     * useCard is a Boolean wrapper exposed through getUseCard, so the bean property is useCard. It
     * reads null when it was never set or was set to null.
     */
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

    /**
     * state is an Integer and may be null. Compare it with equals or after a null check, because
     * == on two Integer values compares references outside the small cached range of -128 to 127.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getExamState() {
        return examState;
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

    public String getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(String mediaIds) {
        this.mediaIds = mediaIds;
    }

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

    /**
     * The text lists every field except isFinish. String values are quoted and unset wrapper
     * fields print as null, so a null examName gives examName='null'.
     */
    @Override
    public String toString() {
        return "QtiPagerListInfo{" +
                "examId=" + examId +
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
                ", progress='" + progress + '\'' +
                ", grade='" + grade + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", knowledge='" + knowledge + '\'' +
                ", state=" + state +
                ", examState='" + examState + '\'' +
                ", paperIdStr='" + paperIdStr + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", mediaIds='" + mediaIds + '\'' +
                ", questionRandom=" + questionRandom +
                ", choiseRandom=" + choiseRandom +
                '}';
    }
}
