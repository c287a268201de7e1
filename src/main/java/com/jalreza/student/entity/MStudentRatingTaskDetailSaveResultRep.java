/*
 * Holds a reply made of an error object, an int return code and two Long ids, set through the
 * constructor or setters and printed by toString.
 */
package com.jalreza.student.entity;

import java.io.Serializable;

public class MStudentRatingTaskDetailSaveResultRep implements Serializable {
    public MStudentRatingTaskDetailSaveResultRep() {
    }

    public MStudentRatingTaskDetailSaveResultRep(MErr mErr, int ret, Long questionId, Long studentId) {
        this.mErr = mErr;
        this.ret = ret;
        this.questionId = questionId;
        this.studentId = studentId;
    }

    public MErr getmErr() {
        return mErr;
    }

    public void setmErr(MErr mErr) {
        this.mErr = mErr;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    @Override
    public String toString() {
        return "MStudentRatingTaskDetailSaveResultRep{" +
                "mErr=" + mErr +
                ", ret=" + ret +
                ", questionId=" + questionId +
                ", studentId=" + studentId +
                '}';
    }
    private MErr mErr;
    /**
     * A primitive int, so it reads 0 after the no-argument constructor, and an unset code cannot
     * be told apart from a real 0.
     */
    private int ret;
    /**
     * Long here, while the matching request class holds questionId and studentId as Strings, so
     * values crossing between them need conversion.
     */
    private Long questionId;
    private Long studentId;
}
