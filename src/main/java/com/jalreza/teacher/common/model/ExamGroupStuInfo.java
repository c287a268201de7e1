package com.jalreza.teacher.common.model;

import java.io.Serializable;

/**
 * One member of an exam group.
 */
public class ExamGroupStuInfo implements Serializable {

    private String portrait;

    public ExamGroupStuInfo() {
    }

    public String getPortrait() {
        return portrait;
    }
}
