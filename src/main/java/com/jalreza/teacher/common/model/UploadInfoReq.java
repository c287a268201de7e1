/*
 * Packs one file upload for a student's sheet: the action type, exam and student ids, sheet
 * address, school id and the file's bytes.
 */
package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * A file to upload for a student's sheet: type 1 drawing, 2 voice, 4 delete.
 */
public class UploadInfoReq implements Serializable {

    /**
     * Primitive, so an unset type is 0, which is none of 1, 2 or 4.
     */
    private int type;
    private long examId;
    private long studentId;
    private String sheetUrl;
    private Long scId;
    /** The file's bytes */
    private byte[] date;

    public UploadInfoReq() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getExamId() {
        return examId;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getSheetUrl() {
        return sheetUrl;
    }

    public void setSheetUrl(String sheetUrl) {
        this.sheetUrl = sheetUrl;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public byte[] getDate() {
        return date;
    }

    public void setDate(byte[] date) {
        this.date = date;
    }
}
