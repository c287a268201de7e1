/*
 * Serializable bag of request arguments. A single class carries userName, password and two int
 * fields alongside values for exams, papers, questions, students, chapters and time ranges.
 * Callers usually set only the fields a given request needs, through the empty constructor and
 * setters, or pass all thirty-five values to the full constructor. Unset String fields stay null
 * and unset ints stay 0, and toString lists every field in declaration order.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

public class ReqArgumentEntity implements Serializable {

    /**
     * netType and deviceType are the only primitive fields; if never set they read as 0, which a
     * receiver cannot tell apart from an explicit 0.
     */
    private int netType;
    private String userName;
    private String password;
    private int deviceType;
    private String attachment;
    /**
     * examName through subjectType are Strings even where a number might be expected, such as
     * year, so callers convert first: String.valueOf(2) gives "2".
     */
    private String examName;
    private String creatorId;
    private String examType;
    private String year;
    private String gradeType;
    private String classType;
    private String subjectType;
    /**
     * isFinished is a String, not a boolean, so it holds whatever the caller puts in; nothing here
     * restricts its values.
     */
    private String isFinished;
    /**
     * scId and scIdStr are independent fields; neither is derived from the other, so a request
     * that needs both must set both.
     */
    private String scId;
    private String scIdStr;
    private String useCard;
    /**
     * grade, chapter and section are kept apart from gradeType, so one request may carry both
     * grade and gradeType with different values.
     */
    private String grade;
    private String chapter;
    private String section;
    /**
     * state and examStateStr are separate fields with no link between them here.
     */
    private String state;
    private String examStateStr;
    private String paperId;
    /**
     * timeType, startTime and endTime are free Strings with no format or ordering check, so an end
     * before the start is kept as given.
     */
    private String timeType;
    private String startTime;
    private String endTime;
    /**
     * A String rather than a boolean or enum, so any value set here passes through untouched.
     */
    private String orderByDuration;
    /**
     * examId, questionId and studentId are Strings here, while MQtiExamResultQuestionData keeps
     * questionId and examId as Long, so values taken from it need conversion: String.valueOf(12L)
     * gives "12".
     */
    private String examId;
    private String questionId;
    private String studentId;
    /**
     * rightOrWrong, studentAnswer, result and markWord are all free Strings; this class does not
     * check that they agree with each other.
     */
    private String rightOrWrong;
    private String studentAnswer;
    private String result;
    private String markWord;
    private String sheetUrl;
    private String customerId;

    public int getNetType() {
        return netType;
    }

    /**
     * Any int is accepted; there is no range check.
     */
    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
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

    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getScIdStr() {
        return scIdStr;
    }

    public void setScIdStr(String scIdStr) {
        this.scIdStr = scIdStr;
    }

    public String getUseCard() {
        return useCard;
    }

    public void setUseCard(String useCard) {
        this.useCard = useCard;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExamStateStr() {
        return examStateStr;
    }

    public void setExamStateStr(String examStateStr) {
        this.examStateStr = examStateStr;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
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

    public String getOrderByDuration() {
        return orderByDuration;
    }

    public void setOrderByDuration(String orderByDuration) {
        this.orderByDuration = orderByDuration;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(String rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMarkWord() {
        return markWord;
    }

    public void setMarkWord(String markWord) {
        this.markWord = markWord;
    }

    public String getSheetUrl() {
        return sheetUrl;
    }

    public void setSheetUrl(String sheetUrl) {
        this.sheetUrl = sheetUrl;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Leaves all thirty-three String fields null and both ints at 0; the usual starting point when
     * a request needs only a few fields, set through setters.
     */
    public ReqArgumentEntity() {
    }

    /**
     * Takes all thirty-five values in field order; the first and fourth are int and the rest
     * Strings, so two Strings given in each other's place still compile and land in the wrong
     * fields. For example, (0, "u", "p", 1, ...) sets netType 0, userName "u", password "p" and
     * deviceType 1.
     */
    public ReqArgumentEntity(int netType, String userName, String password, int deviceType, String attachment, String examName, String creatorId, String examType, String year, String gradeType, String classType, String subjectType, String isFinished, String scId, String scIdStr, String useCard, String grade, String chapter, String section, String state, String examStateStr, String paperId, String timeType, String startTime, String endTime, String orderByDuration, String examId, String questionId, String studentId, String rightOrWrong, String studentAnswer, String result, String markWord, String sheetUrl, String customerId) {
        this.netType = netType;
        this.userName = userName;
        this.password = password;
        this.deviceType = deviceType;
        this.attachment = attachment;
        this.examName = examName;
        this.creatorId = creatorId;
        this.examType = examType;
        this.year = year;
        this.gradeType = gradeType;
        this.classType = classType;
        this.subjectType = subjectType;
        this.isFinished = isFinished;
        this.scId = scId;
        this.scIdStr = scIdStr;
        this.useCard = useCard;
        this.grade = grade;
        this.chapter = chapter;
        this.section = section;
        this.state = state;
        this.examStateStr = examStateStr;
        this.paperId = paperId;
        this.timeType = timeType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderByDuration = orderByDuration;
        this.examId = examId;
        this.questionId = questionId;
        this.studentId = studentId;
        this.rightOrWrong = rightOrWrong;
        this.studentAnswer = studentAnswer;
        this.result = result;
        this.markWord = markWord;
        this.sheetUrl = sheetUrl;
        this.customerId = customerId;
    }

    /**
     * Quotes every String field but not the two ints, so a null String prints as 'null' and an
     * unset int as 0.
     */
    @Override
    public String toString() {
        return "ReqArgumentEntity{" +
                "netType=" + netType +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", deviceType=" + deviceType +
                ", attachment='" + attachment + '\'' +
                ", examName='" + examName + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", examType='" + examType + '\'' +
                ", year='" + year + '\'' +
                ", gradeType='" + gradeType + '\'' +
                ", classType='" + classType + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", isFinished='" + isFinished + '\'' +
                ", scId='" + scId + '\'' +
                ", scIdStr='" + scIdStr + '\'' +
                ", useCard='" + useCard + '\'' +
                ", grade='" + grade + '\'' +
                ", chapter='" + chapter + '\'' +
                ", section='" + section + '\'' +
                ", state='" + state + '\'' +
                ", examStateStr='" + examStateStr + '\'' +
                ", paperId='" + paperId + '\'' +
                ", timeType='" + timeType + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orderByDuration='" + orderByDuration + '\'' +
                ", examId='" + examId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", rightOrWrong='" + rightOrWrong + '\'' +
                ", studentAnswer='" + studentAnswer + '\'' +
                ", result='" + result + '\'' +
                ", markWord='" + markWord + '\'' +
                ", sheetUrl='" + sheetUrl + '\'' +
                ", customerId='" + customerId + '\'' +
                '}';
    }

}
