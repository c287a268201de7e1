/*
 * Plain entity read and written by ClassDataDao: id is the local row key, which the DAO writes
 * back after an insert, and the DAO's to-many query selects rows by userId. The DAO uses the full
 * constructor when reading a row, and the empty one serves callers that fill fields through
 * setters.
 */
package com.jalreza.teacher.greendao;

/**
 * One class (year, grade, class type) of a stored user; userId is the user's server id.
 */
public class ClassData {

    private Long id;
    private Long userId;
    private String year;
    private String grade;
    private String classType;

    public ClassData() {
    }

    public ClassData(Long id, Long userId, String year, String grade, String classType) {
        this.id = id;
        this.userId = userId;
        this.year = year;
        this.grade = grade;
        this.classType = classType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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
