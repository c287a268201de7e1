/*
 * Plain local entity for one exercise of a student's list. It holds a local id, the server examId
 * and creatorId, and the exercise's names, type codes, class, grade and subject, chapter and
 * section, state, times and option flags. It is filled either by the 27-argument constructor or by
 * the empty one plus setters, with no checking or conversion. The chapter, section and paper ids
 * and all three times are kept as strings, so callers parse them when they need numbers.
 */
package com.jalreza.teacher.greendao;

/**
 * One exercise of the student's exercise list, kept for offline display.
 */
public class StuExerciseInfo {

    /**
     * Local key, boxed so it may be null, and separate from examId.
     */
    private Long id;
    /**
     * type and examType are two separate string codes whose values are not defined here.
     */
    private String type;
    private Long examId;
    private String examName;
    private Long creatorId;
    private String creatorName;
    /**
     * body is kept as raw text, and nothing here parses it.
     */
    private String body;
    private String examType;
    private String year;
    /**
     * gradeType and grade are separate fields, so copying one does not fill the other.
     */
    private String gradeType;
    private String classType;
    private String subjectType;
    /**
     * Boxed flag: if (info.getIsFinished()) throws NullPointerException when it is null, so
     * Boolean.TRUE.equals(...) is the null-tolerant test.
     */
    private Boolean isFinished;
    private Boolean useCard;
    private String grade;
    /**
     * chapterId and sectionId are strings, while the list queries in the entity package use Long
     * chapter and section. Long.parseLong bridges them but throws NumberFormatException on empty
     * or non-numeric text.
     */
    private String chapterId;
    private String sectionId;
    private String chapterName;
    private String sectionName;
    private String knowledge;
    /**
     * examState is a string, so compare it with equals, not ==.
     */
    private String examState;
    /**
     * The paper id is text here, unlike the Long paperId of the result row in the entity package.
     */
    private String paperIdStr;
    /**
     * Times are strings in whatever format was stored. Text order matches time order only for one
     * fixed-width format: "09:00" sorts before "10:00", but "9:00" sorts after it.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    /**
     * Both random flags are nullable Booleans, with the same unboxing rule as isFinished.
     */
    private Boolean questionRandom;
    private Boolean choiseRandom;

    public StuExerciseInfo() {
    }

    /**
     * Arguments follow field order, and year, gradeType, classType and subjectType are four
     * Strings in a row, so a swap among them compiles silently and stores values in the wrong
     * fields.
     */
    public StuExerciseInfo(Long id, String type, Long examId, String examName, Long creatorId, String creatorName, String body, String examType, String year, String gradeType, String classType, String subjectType, Boolean isFinished, Boolean useCard, String grade, String chapterId, String sectionId, String chapterName, String sectionName, String knowledge, String examState, String paperIdStr, String startTime, String endTime, String createTime, Boolean questionRandom, Boolean choiseRandom) {
        this.id = id;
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
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
     * The getter keeps the field's is prefix, giving getIsFinished rather than isFinished.
     */
    public Boolean getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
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

}
