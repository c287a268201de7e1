package com.jalreza.teacher.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * One exam group with its members, and whether it is selected in a list.
 */
public class ExamGroupInfo implements Serializable {

    private String groupId;
    private String groupName;
    private List<ExamGroupStuInfo> stuInfo;
    private boolean selector;

    public ExamGroupInfo() {
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ExamGroupStuInfo> getStuInfo() {
        return stuInfo;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
