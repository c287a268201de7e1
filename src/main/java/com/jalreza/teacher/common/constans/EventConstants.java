/*
 * Gathers int codes that identify events and requests. Codes below 200 sit beside codes in the
 * 3000s and 9000s, and many names in those higher ranges mark the success, failure or error result
 * of a request. Values are not all distinct, so a code alone cannot always tell two constants
 * apart. Two constants with the same value also cannot both be case labels in one switch.
 */
package com.jalreza.teacher.common.constans;

public class EventConstants {
    /**
     * Most codes below 200 are even, but a few odd ones are mixed in, so a new code needs a check
     * against every value in this class before use.
     */
    public static final int LOGIN_REQEST = 110;
    //心跳请求
    public static final int HEART_BEAT_REQ = 112;
    //首页请求成功
    public static final int HOME_PAGER_MSG = 98;
    //首页请求失败
    public static final int HOME_PAGER_ERR = 102;
    //批改页面请求成功
    public static final int CORRE_DATA_MSG = 99;
    //无升序未批阅答案
    public static final int CORRE_DATA_MSG_FILD = 100;
    //小题列表请求失败
    public static final int CORREC_PAGER_ERR = 103;
    //保存学生答案
    public static final int SAVE_STUDENT_RESULT = 101;
    //开始考试或状态
    public static final int STATE_QTIEXAM_LIST = 124;
    //结束考试
    public static final int START_QTIEXAM_LIST= 125;
    /**
     * Holds 126, as does SAVESTUDENTRESULT_COMMANDID; likewise STATE_QTIEXAM_LIST and
     * CORRECTION_COMMANDID both hold 124.
     */
    public static final int FINISH_QTIEXAM_LIST= 126;
    //批次请求方式
    public static final int CORRECTION_COMMANDID = 124;
    //请求批改业务的章节请求方式
    public static final int QTIEXAMDATA_COMMANDID = 116;
    //请求答案请求方式
    public static final int SAVESTUDENTRESULT_COMMANDID = 126;
    //收藏集合结束标印请求方式
    public static final int FAVORANDBEST_COMMANDID = 134;
    //收藏
    public static final int FAVORITES_RESP_SUCCESS = 114;
    //收藏失败
    public static final int FAVORITES_RESP_ERR = 115;
    //修改密码提交结果
    public static final int PASSWORD_MODIFICATION_REQEST = 130;
    //设置密码成功
    public static final int PASSWORD_SETTING_SUCCESS = 9001;
    //设置密码失败
    public static final int PASSWORD_SETTING_FILD = 9002;
    //设置密码异常
    public static final int PASSWORD_SETTING_ERR = 9003;
    //切换帐号
    public static final int SWITCH_ACCOUNT_SUCCESSFUL = 9004;

    //修改头像前
    public static final int UPDATEE_HEAD_PIC_SUCCESS = 9005;
    //1个考试多个知识点
    /**一份试卷所有题目的所有学生列表数据请求 */
    public static final int TEACHER_EXAM_ALL_STUDENT_CHART_LIST_REQEST = 120;
    /**一份试卷多道题目的多个学生列表数据请求 */
    public static final int TEACHER_EXAM_QESTION_CHART_LIST_REQEST = 118;

    /**只选择一个考试请求列表 */
    public static final int TEACHER_EXAM_ONE_STUDENT_DETAIL_LIST_REQEST = 128;
    /**一道题目所有学生的列表数据请求 */
    public static final int TEACHER_QUSTION_ALL_STUDENT_DETAIL_LIST_REQEST = 122;
    //获取书写的答案文件
    public static final int SCRAWL_UNLOAD_SUCCED = 127;

    //获取答案文件失败
    public static final int SCRAWL_UNLOAD_ERR = 128;
    //获取读取记录成功
    public static final int SCRAWL_UNLOAD_RESULT = 129;

    //记录答案提交成功
    public static final int RECORD_UNLOAD_SUCCED = 131;

    /**
     * Fills 132 between RECORD_UNLOAD_SUCCED at 131 and RECORD_DELETE_SCRAWL at 133.
     * SCRAWL_UNLOAD_ERR and TEACHER_EXAM_ONE_STUDENT_DETAIL_LIST_REQEST share 128.
     */
    public static final int QTIEXAMDATA_DELETE = 132;
    //删除作答笔迹
    public static final int RECORD_DELETE_SCRAWL = 133;
    //题目列表请求
    public static final int STUDENT_QTI_EXAM_LIST_REQEST = 144;
    //收集提交响应
    public static final int CORRETION_RECORED = 146;
    //错题数量
    public static final int STUDENT_WRONG_TOPIC_COUNT_REQEST = 148;
    //错题列表
    public static final int STUDENT_WRONG_TOPIC_LIST_REQEST = 150;
    //检查更新
    public static final int CHECK_APP_UPDATE = 152;
    //我收集列表显示
    public static final int MINE_COLLECTED_LIST = 156;
    //我收集列表请求成功
    public static final int MINE_COLLECTED_LIST_SUCCESS = 3010;
    //我收集列表请求失败
    public static final int MINE_COLLECTED_LIST_FILD = 3011;
    //微课列表请求成功
    public static final int REQUEST_VEDIO_LIST_SUCCESS = 3012;
    //微课列表请求失败
    public static final int REQUEST_VEDIO_LIST_FILD = 3013;
    //微课列表显示
    public static final int REQUEST_VEDIO_LIST = 158;
    //学生班级信息查询
    public static final int CLASSS_STENDET_INFO = 160;
    //微考班级信息查询
    public static final int EXAM_GROUP_LIST = 162;
    //改变班级重新更新数据
    public static final int CHANGE_EXAMGROUP = 166;
    //改变考试数据
    public static final int CHENGE_EXAM = 170;
    //删除班级
    public static final int DELETE_EXAMINES_GROUP = 168;
    //学生golou
    public static final int STUDENT_RATING_TASK_REQ = 174;
    //评级任务
    public static final int STUDENT_RATING_TASK_DETAIL_REQ = 176;
    //提交成功
    public static final int STUDENT_RATING_TASK_DETAIL_SAVE_RESULT_REQ = 178;
    /**
     * 180 lies between the rating-task save code at 178 and the complaint list code at 182.
     */
    public static final int CHANGE_CUSTOMER_COMPLAINT_REQ = 180;
    //投诉列表
    public static final int CUSTOMER_COMPLAINT_LIST_REQ = 182;
    //投诉列表请求成功
    public static final int REQUEST_CUSTOMER_COMPLAINT_LIST_SUCCESS = 3014;
    //投诉列表请求失败
    public static final int REQUEST_CUSTOMER_COMPLAINT_LIST_FILD = 3015;
    //投诉列表请求异常
    public static final int REQUEST_CUSTOMER_COMPLAINT_LIST_ERR = 3016;
    //刷新投诉列表
    public static final int REFRESH_CUSTOMER_COMPLAINT_LIST = 3017;
    //探测评级任务
    public static final int RATING_TASK_PROGRESS = 184;

    /**一份试卷多道题目的多个学生列表数据请求 */
    public static final int REQ_LINE_CHART_SUCCESS = 3000;
    /**
     * The line-chart result codes are 3000, 3001 and 3003; 3002 is not used in this class.
     */
    public static final int REQ_LINE_CHART_FILD = 3001;
    public static final int REQ_LINE_CHART_ERR = 3003;
    /**一个班级考的数据请求 */
    public static final int REQ_PIE_CHART_SUCCESS = 3004;
    /**
     * The pie-chart and all-students result triplets follow as 3004 to 3006 and 3007 to 3009, and
     * the collected, video and complaint list codes continue from 3010 to 3017.
     */
    public static final int REQ_PIE_CHART_FILD = 3005;
    public static final int REQ_PIE_CHART_ERR = 3006;
    /**一份试卷题目的所有学生成绩列表请求数据 */
    public static final int REQ_ALL_STUDENTS_EXAM_RESULT_SUCCESS = 3007;
    public static final int REQ_ALL_STUDENTS_EXAM_RESULT_FILD = 3008;
    public static final int REQ_ALL_STUDENTS_EXAM_RESULT_ERR = 3009;

    /**
     * These continue the 9000 range after the password, account and head picture codes at 9001 to
     * 9005.
     */
    public static final int REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_SUCCESS = 9006;
    public static final int REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_FILD = 9007;
    public static final int REQ_ONE_EXAM_ONE_STUDENT_ALL_QUSTIONS_ERR = 9008;

}
