package com.jalreza.teacher.common.model;

import com.jalreza.teacher.utils.CommonUtils;

import java.io.Serializable;

/**
 * One student of a class list, with the upper-case pinyin of the name ("#" when it has none) that
 * the list is sorted and indexed by, and whether the student is selected.
 */
public class ContactsInfo implements Serializable {

    private String name;
    private String portrait;
    private String studentId;
    private boolean selector;
    private String pinyin;

    public ContactsInfo() {
    }

    public String getName() {
        return name;
    }

    /** Also sets the pinyin from the name. */
    public void setName(String name) {
        this.name = name;
        this.pinyin = CommonUtils.hanZiToPinyin(name);
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public boolean isSelector() {
        return selector;
    }

    /** A null flag (no value in the reply) counts as not selected. */
    public void setSelector(Boolean selector) {
        this.selector = selector != null && selector;
    }

    public String getPinyin() {
        return pinyin;
    }
}
