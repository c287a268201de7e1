/*
 * Plain local entity for one answer sheet: id is a local key, examId, paperId, questionId and
 * studentId point at server records, and the mark, the right-or-wrong flag and four file locations
 * describe the answer. It is filled either by the sixteen-argument constructor or by the empty one
 * plus setters, with no checking or conversion. Every field is boxed or a string, so any may be
 * null.
 */
package com.jalreza.teacher.greendao;

/**
 * One student's answer sheet for one question of an exam, as stored locally.
 */
public class QtiExamSheetInfo {

    /**
     * Local key, separate from every server id below.
     */
    private Long id;
    private Long examId;
    private Long paperId;
    private Long questionId;
    private String questionType;
    /**
     * questionNo is an Integer number and questionId is a Long id; they are different values and
     * must not be swapped.
     */
    private Integer questionNo;
    /**
     * studentName, studentLoginName and studentClass are stored strings, not looked up from
     * studentId.
     */
    private Long studentId;
    private String studentName;
    private String studentLoginName;
    private String studentClass;
    /**
     * result is a Long mark and rightOrWrong is a separate nullable flag; both are kept as given,
     * with no rule linking them.
     */
    private Long result;
    private Boolean rightOrWrong;
    /**
     * The four location fields are plain strings, and none is checked for form.
     */
    private String sheetUrl;
    private String sheetUrlDraw;
    private String wholeSheetUrl;
    private String voiceUrl;

    public QtiExamSheetInfo() {
    }

    /**
     * Arguments follow field order, and examId, paperId and questionId are three Longs in a row,
     * so a swap among them compiles silently and stores the wrong ids.
     */
    public QtiExamSheetInfo(Long id, Long examId, Long paperId, Long questionId, String questionType, Integer questionNo, Long studentId, String studentName, String studentLoginName, String studentClass, Long result, Boolean rightOrWrong, String sheetUrl, String sheetUrlDraw, String wholeSheetUrl, String voiceUrl) {
        this.id = id;
        this.examId = examId;
        this.paperId = paperId;
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionNo = questionNo;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentLoginName = studentLoginName;
        this.studentClass = studentClass;
        this.result = result;
        this.rightOrWrong = rightOrWrong;
        this.sheetUrl = sheetUrl;
        this.sheetUrlDraw = sheetUrlDraw;
        this.wholeSheetUrl = wholeSheetUrl;
        this.voiceUrl = voiceUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public Long getPaperId() {
        return paperId;
    }

    public void setPaperId(Long paperId) {
        this.paperId = paperId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public Integer getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(Integer questionNo) {
        this.questionNo = questionNo;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentLoginName() {
        return studentLoginName;
    }

    public void setStudentLoginName(String studentLoginName) {
        this.studentLoginName = studentLoginName;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(String studentClass) {
        this.studentClass = studentClass;
    }

    public Long getResult() {
        return result;
    }

    public void setResult(Long result) {
        this.result = result;
    }

    /**
     * Callers must null-check before unboxing: if (getRightOrWrong()) throws NullPointerException
     * when the flag is unset.
     */
    public Boolean getRightOrWrong() {
        return rightOrWrong;
    }

    public void setRightOrWrong(Boolean rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public String getSheetUrl() {
        return sheetUrl;
    }

    public void setSheetUrl(String sheetUrl) {
        this.sheetUrl = sheetUrl;
    }

    public String getSheetUrlDraw() {
        return sheetUrlDraw;
    }

    public void setSheetUrlDraw(String sheetUrlDraw) {
        this.sheetUrlDraw = sheetUrlDraw;
    }

    public String getWholeSheetUrl() {
        return wholeSheetUrl;
    }

    public void setWholeSheetUrl(String wholeSheetUrl) {
        this.wholeSheetUrl = wholeSheetUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

}
