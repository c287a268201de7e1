/*
 * Defines int event codes numbered consecutively from 1001 to 1021, grouped mostly as SUCCESS,
 * FILD and ERR triples. Each value is distinct, so the codes can serve together as case labels in
 * one switch.
 */
package com.jalreza.student.entity;

/**
 * The fields are compile-time constants, so code that uses them keeps the old number until that
 * code is rebuilt after a value changes.
 */
public class StuEventConstants {

    // 获取考试列表
    public static final int REQ_STU_ALL_EXAM_LIST_SUCCESS = 1001;
    public static final int REQ_STU_ALL_EXAM_LIST_FILD = 1002;
    public static final int REQ_STU_ALL_EXAM_LIST_ERR = 1003;

    // 学生获取错题列表
    public static final int REQ_STU_WRONG_TOPIC_LIST_SUCCESS = 1004;
    public static final int REQ_STU_WRONG_TOPIC_LIST_FILD = 1005;
    public static final int REQ_STU_WRONG_TOPIC_LIST_ERR = 1006;
    /** 学科选择 */
    public static final int SET_WRONG_TOPIC_SUBJECT_SELECTED = 1007;
    /**
     * 1007 and 1008 are single codes rather than a triple. A new code must take an unused number,
     * since a duplicate would make two case labels in one switch collide.
     */
    public static final int SET_WRONG_TOPIC_CLASS_SELECTED = 1008;

    // 学生获取阅卷任务
    public static final int REQ_STUDENT_RATING_TASK_SUCCESS = 1009;
    public static final int REQ_STUDENT_RATING_TASK_FILD = 1010;
    public static final int REQ_STUDENT_RATING_TASK_ERR = 1011;

    // 阅卷任务详情
    public static final int REQ_STUDENT_RATING_TASK_DETAIL_SUCCESS = 1012;
    public static final int REQ_STUDENT_RATING_TASK_DETAIL_FILD = 1013;
    public static final int REQ_STUDENT_RATING_TASK_DETAIL_ERR = 1014;

    // 阅卷任务结果保存
    public static final int REQ_STUDENT_RATING_TASK_DETAIL_SAVE_RESULT_SUCCESS = 1015;
    public static final int REQ_STUDENT_RATING_TASK_DETAIL_SAVE_RESULT_FILD = 1016;
    public static final int REQ_STUDENT_RATING_TASK_DETAIL_SAVE_RESULT_ERR = 1017;

    //客户投诉提交
    public static final int REQ_CHANGE_CUSTOMER_COMPLAINT_SUCCESS = 1018;
    public static final int REQ_CHANGE_CUSTOMER_COMPLAINT_FILD = 1019;
    public static final int REQ_CHANGE_CUSTOMER_COMPLAINT_ERR = 1020;

    // 刷新习题列表
    public static final int REFRESH_EXERCISE = 1021;
}
