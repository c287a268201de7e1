package com.jalreza.teacher.common.model;

/**
 * 排序
 */
public interface ISort {
    /**
     * 获取排序名称
     */
    String getSortName();
}
