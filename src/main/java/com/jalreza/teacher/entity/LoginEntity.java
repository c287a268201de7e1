/*
 * Holds the logged-in user's account, school and class data, the auto-login flag, the error code
 * and message of a failed attempt, and which screen asked. Every field has a getter and a setter.
 * Being Serializable with no declared serialVersionUID, its version id is derived from the class's
 * structure, so adding or removing fields changes it and copies serialized before the change no
 * longer deserialize.
 */
package com.jalreza.teacher.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user: login reply or stored account, with the error of a failed login.
 */
public class LoginEntity implements Serializable {

    /**
     * Boxed: null until set, and unboxing it before then throws NullPointerException.
     */
    private Long userId;
    private String loginName;
    /** Base64 text */
    private String password;
    private String userName;
    private String year;
    private String grade;
    private String classType;
    /** 3 teacher, 1 student */
    private Integer role;
    /**
     * Boxed like userId, so null until set.
     */
    private Long scId;
    private String scName;
    private String scType;
    private String portrait;
    private String sex;
    /**
     * Serializing this object needs the list and each MClassData in it to be serializable at
     * runtime, or writeObject throws NotSerializableException.
     */
    private List<MClassData> classDataList;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean autoLogin;
    /**
     * Primitive int, 0 until set; errMsg is null until set.
     */
    private int errCode;
    private String errMsg;
    /** Tag of the screen that asked for the login */
    private String reqFrom;

    public LoginEntity() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScType() {
        return scType;
    }

    public void setScType(String scType) {
        this.scType = scType;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<MClassData> getClassDataList() {
        return classDataList;
    }

    public void setClassDataList(List<MClassData> classDataList) {
        this.classDataList = classDataList;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getReqFrom() {
        return reqFrom;
    }

    public void setReqFrom(String reqFrom) {
        this.reqFrom = reqFrom;
    }
}
