/*
 * Serializable holder of three strings, filled either through the full constructor or through the
 * empty one followed by setters; nothing is checked, so any field may be null or empty.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;

/**
 * One class of the user: year, grade and class type.
 */
public class MClassData implements Serializable {

    private String year;
    private String grade;
    private String classType;

    /**
     * Leaves all three fields null until setters run.
     */
    public MClassData() {
    }

    public MClassData(String year, String grade, String classType) {
        this.year = year;
        this.grade = grade;
        this.classType = classType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
