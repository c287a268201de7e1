/*
 * Holds the shared integer and string codes that the exam, marking and grouping logic compares
 * against. It covers student exam states, device and network types, paired error code and message
 * constants, practice and exam state strings, grade name tables, operation keys, question and exam
 * type labels, and method-type sets. The class has no behaviour. Several groups only make sense as
 * a set: code and message pairs share a suffix, grade arrays are aligned by index, and some int
 * arrays repeat the values of the constants beside them.
 */
package com.jalreza.util;

public class MConstants {

	/**
	 * Student exam progress runs 0 not begun, 1 in progress, 2 ended. These are ints, unlike the
	 * string-valued LX_ and KS_ exam states further down.
	 */
	public static final int STUDENT_EXAM_STATE_OF_NOT_BEGIN = 0;
	public static final int STUDENT_EXAM_STATE_OF_ING = 1;
	public static final int STUDENT_EXAM_STATE_OF_END = 2;

	/**
	 * Per-question result for a student: -1 when there is no record, otherwise 0 wrong and 1
	 * right, so a plain boolean cannot hold all three cases.
	 */
	public static int STATE_OF_QUESTION_STUDENT_DETAIL_NO_DATA = -1;
	public static int STATE_OF_QUESTION_STUDENT_DETAIL_WRONG = 0;
	public static int STATE_OF_QUESTION_STUDENT_DETAIL_RIGHT = 1;


	/**
	 * Device types run 0 to 4, with 0 for an unknown device.
	 */
	public static final int DeviceType_Unknown = 0;
	public static final int DeviceType_Android = 1;// 安卓
	public static final int DeviceType_IOS = 2;// IOS
	public static final int DeviceType_PC = 3;// 电脑
	public static final int DeviceType_Mobile = 4;// 小米等单独的手机

	/**
	 * Record states are 0 normal and 1 deleted. Network carrier codes start at 1, so 0 is not a
	 * carrier value.
	 */
	public static final int STATE_OF_NORMAL = 0;// 正常
	public static final int STATE_OF_DELETED = 1;// 已经删除
	public static final int NET_TYPE_OF_DIANXIN = 1;// 电信
	public static final int NET_TYPE_OF_LIANTONG = 2;// 联通
	public static final int NET_TYPE_OF_YIDONG = 3;// 移动
	public static final int NET_TYPE_OF_OHTER = 4;// 其他
	/**
	 * Question-kind keys compared as exact strings, so spelling and case must match.
	 */
	public static final String READ_TYPE = "read";
	public static final String CLOZE_TYPE = "cloze";
	public static final String ESSAY_TYPE = "essay";
	

	/**
	 * Error codes come in pairs: an int ERR_CODE_OF_ constant and an ERR_MSG_OF_ string with the
	 * same suffix holding the user-facing Chinese message. A new code needs both halves.
	 */
	public static final int ERR_CODE_OF_LOGIN_NAME_IS_NULL = 1;
	public static final String ERR_MSG_OF_LOGIN_NAME_IS_NULL = "登录名为空";

	public static final int ERR_CODE_OF_LOGIN_NAME_NOT_EXIST = 2;
	public static final String ERR_MSG_OF_LOGIN_NAME_NOT_EXIST = "登录名不存在";

	public static final int ERR_CODE_OF_PASSWORD_IS_NULL = 3;
	public static final String ERR_MSG_OF_PASSWORD_IS_NULL = "密码为空";

	public static final int ERR_CODE_OF_PASSWORD_ERROR = 4;
	public static final String ERR_MSG_OF_PASSWORD_ERROR = "密码错误";

	public static final int ERR_CODE_OF_NO_SERVER = 5;
	public static final String ERR_MSG_OF_NO_SERVER = "无法访问服务器";

	public static final int ERR_CODE_OF_SERVER_BUSY = 6;
	public static final String ERR_MSG_OF_SERVER_BUSY = "服务器忙";

	/**
	 * Several messages repeat across codes; for example, 7, 18, 23 and 34 carry identical text, as
	 * do 19 and 28. A caller has to tell these cases apart by code, not by message.
	 */
	public static final int ERR_CODE_OF_MARK_EXAM_ID_IS_NULL = 7;
	public static final String ERR_MSG_OF_MARK_EXAM_ID_IS_NULL = "练习（考试）ID为空";

	public static final int ERR_CODE_OF_MARK_PAPER_ID_IS_NULL = 8;
	public static final String ERR_MSG_OF_MARK_PAPER_ID_IS_NULL = "试卷ID为空";

	public static final int ERR_CODE_OF_MARK_QUESTION_ID_IS_NULL = 9;
	public static final String ERR_MSG_OF_MARK_QUESTION_ID_IS_NULL = "题目ID为空";

	public static final int ERR_CODE_OF_MARK_STUDENT_ID_IS_NULL = 10;
	public static final String ERR_MSG_OF_MARK_STUDENT_ID_IS_NULL = "学生ID为空";

	public static final int ERR_CODE_OF_MARK_SHEET_URL_ID_IS_NULL = 11;
	public static final String ERR_MSG_OF_MARK_SHEET_URL_ID_IS_NULL = "答题卡图片路径为空";

	public static final int ERR_CODE_OF_OTHERS = 12;
	public static final String ERR_MSG_OF_OTHERS = "未知错误";

	public static final int ERR_CODE_OF_CUSTOMER_ID_IS_NULL = 13;
	public static final String ERR_MSG_OF_CUSTOMER_ID_IS_NULL = "用户Id为空";

	public static final int ERR_CODE_OF_OLD_PASSWORD_IS_NULL = 14;
	public static final String ERR_MSG_OF_OLD_PASSWORD_IS_NULL = "旧密码为空";

	public static final int ERR_CODE_OF_NEW_PASSWORD_IS_NULL = 15;
	public static final String ERR_MSG_OF_NEW_PASSWORD_IS_NULL = "新密码为空";

	public static final int ERR_CODE_OF_CUSTOMER_IS_NULL = 16;
	public static final String ERR_MSG_OF_CUSTOMER_IS_NULL = "用户不存在";

	public static final int ERR_CODE_OF_OLD_PASSWORD_IS_ERROR = 17;
	public static final String ERR_MSG_OF_OLD_PASSWORD_IS_ERROR = "旧密码错误";

	public static final int ERR_CODE_OF_EXAM_ID_IS_NULL = 18;
	public static final String ERR_MSG_OF_EXAM_ID_IS_NULL = "练习（考试）ID为空";

	public static final int ERR_CODE_OF_CHANGE_EXAM_STATE_TYPE = 19;
	public static final String ERR_MSG_OF_CHANGE_EXAM_STATE_TYPE = "状态错误";

	public static final int ERR_CODE_OF_EXAM_IS_NULL = 20;
	public static final String ERR_MSG_OF_EXAM_IS_NULL = "练习（考试）不存在";

	public static final int ERR_CODE_OF_START_DATE_IS_NOT_NULL = 21;
	public static final String ERR_MSG_OF_START_DATE_IS_NOT_NULL = "练习（考试）已经是开始状态了";

	public static final int ERR_CODE_OF_END_DATE_IS_NOT_NULL = 22;
	public static final String ERR_MSG_OF_END_DATE_IS_NOT_NULL = "练习（考试）已经是结束状态了";

	public static final int ERR_CODE_OF_FB_EXAM_ID_IS_NULL = 23;
	public static final String ERR_MSG_OF_FB_EXAM_ID_IS_NULL = "练习（考试）ID为空";

	public static final int ERR_CODE_OF_FB_PAPER_ID_IS_NULL = 24;
	public static final String ERR_MSG_OF_FB_PAPER_ID_IS_NULL = "试卷ID为空";

	public static final int ERR_CODE_OF_FB_QUESTION_ID_IS_NULL = 25;
	public static final String ERR_MSG_OF_FB_QUESTION_ID_IS_NULL = "试题ID为空";

	public static final int ERR_CODE_OF_FB_STUDENT_ID_IS_NULL = 26;
	public static final String ERR_MSG_OF_FB_STUDENT_ID_IS_NULL = "学生ID为空";

	public static final int ERR_CODE_OF_FB_LOGIN_USER_ID_IS_NULL = 27;
	public static final String ERR_MSG_OF_FB_LOGIN_USER_ID_IS_NULL = "登录用户ID为空";

	public static final int ERR_CODE_OF_FB_TYPE_ERROR = 28;
	public static final String ERR_MSG_OF_FB_TYPE_ERROR = "状态错误";

	public static final int ERR_CODE_OF_FB_SHEET_URL_IS_NULL = 29;
	public static final String ERR_MSG_OF_FB_SHEET_URL_IS_NULL = "答题卡图片路径为空";

	public static final int ERR_CODE_OF_SAVE_FAIL = 30;
	public static final String ERR_MSG_OF_SAVE_FAIL = "保存失败";

	public static final int ERR_CODE_OF_NOT_USE_CARD = 31;
	public static final String ERR_MSG_OF_NOT_USE_CARD = "不是使用答题卡的练习（考试）";

	public static final int ERR_CODE_OF_SSUI_TYPE_ERROR = 32;
	public static final String ERR_MSG_OF_SSUI_TYPE_ERROR = "类型错误";

	public static final int ERR_CODE_OF_SSUI_SC_ID_IS_NULL = 33;
	public static final String ERR_MSG_OF_SSUI_SC_ID_IS_NULL = "学校ID为空";

	public static final int ERR_CODE_OF_SSUI_EXAM_ID_IS_NULL = 34;
	public static final String ERR_MSG_OF_SSUI_EXAM_ID_IS_NULL = "练习（考试）ID为空";

	public static final int ERR_CODE_OF_SSUI_STUDENT_ID_IS_NULL = 35;
	public static final String ERR_MSG_OF_SSUI_STUDENT_ID_IS_NULL = "学生ID为空";

	public static final int ERR_CODE_OF_SSUI_SHEET_URL_IS_NULL = 36;
	public static final String ERR_MSG_OF_SSUI_SHEET_URL_IS_NULL = "答题卡图片路径为空";

	public static final int ERR_CODE_OF_SSUI_DATA_IS_NULL = 37;
	public static final String ERR_MSG_OF_SSUI_DATA_IS_NULL = "文件数据为空";

	/**
	 * No code 38 is defined here; the numbering goes from 37 straight to 39.
	 */
	public static final int ERR_CODE_OF_VERSION_IS_NULL = 39;
	public static final String ERR_MSG_OF_VERSION_IS_NULL = "当前版本号为空";

	public static final int ERR_CODE_OF_FILE_NOT_EXIST = 40;
	public static final String ERR_MSG_OF_FILE_NOT_EXIST = "更新文件不存在";

	public static final int ERR_CODE_OF_GROUP_NOT_EXIST = 41;
	public static final String ERR_MSG_OF_GROUP_NOT_EXIST = "小组不存在";

	public static final int ERR_CODE_OF_TYPE_NOT_EXIST = 42;
	public static final String ERR_MSG_OF_TYPE_NOT_EXIST = "操作类型不存在";

	public static final int ERR_CODE_OF_CUSTOMER_COMPLAINT_EXIST = 43;
	public static final String ERR_MSG_OF_CUSTOMER_COMPLAINT_EXIST = "已经申述过了,不能再次申述";

	public static final int ERR_CODE_OF_REQ_IS_NULL = 44;
	public static final String ERR_MSG_OF_REQ_IS_NULL = "参数不能为空";

	public static final int ERR_CODE_OF_DATA_ERROR = 45;
	public static final String ERR_MSG_OF_DATA_ERROR = "数据错误";

	

	/**
	 * These states are strings: the LX_ values run "5" to "9" and the KS_ values "0" to "2".
	 * Compare them with equals, and keep them apart from the int STUDENT_EXAM_STATE_ values, which
	 * overlap at 0 to 2.
	 */
	public static final String LX_EXAM_STATE_OF_NOT_IGNORE = "5";
	public static final String LX_EXAM_STATE_OF_IS_IGNORE = "6";
	public static final String LX_EXAM_STATE_OF_NOT_START = "7";
	public static final String LX_EXAM_STATE_OF_ING = "8";
	public static final String LX_EXAM_STATE_OF_END = "9";
	public static final String KS_EXAM_STATE_OF_ING = "0";
	public static final String KS_EXAM_STATE_OF_SETTING_FINISH = "1";
	public static final String KS_EXAM_STATE_OF_FINISH = "2";

	/**
	 * Operation types for changing an exam's state: 1 start, 2 end, 3 delete, 4 ignore marking.
	 */
	public static int CHANGE_EXAM_STATE_TYPE_OF_START = 1;
	public static int CHANGE_EXAM_STATE_TYPE_OF_END = 2;
	public static int CHANGE_EXAM_STATE_TYPE_OF_DELETE = 3;
	public static int CHANGE_EXAM_STATE_TYPE_OF_IGNORE_MARK = 4;
	public static final String GROUP_TYPE_OF_CLASS_EXAMINE_EACH_OTHER = "examine_other";

	/**
	 * Grade tables are aligned by index, with position 0 holding the first grade of the stage.
	 * GRADE_PRIMARY and GRADE_PRIMARY_SHORT both hold six entries, so index 2 gives the full and
	 * short form of the third grade. The trailing comma adds no element.
	 */
	public static final String[] GRADE_PRIMARY = { "一年级", "二年级", "三年级", "四年级",
			"五年级", "六年级", };

	public static final String[] GRADE_PRIMARY_SHORT = { "一", "二", "三", "四", "五",
			"六", };

	/**
	 * Junior grades continue the numbering, so index 0 here is grade seven, and the short array
	 * matches the full one by index.
	 */
	public static final String[] GRADE_JUNIOR = { "七年级", "八年级", "九年级" };
	public static final String[] GRADE_JUNIOR_SHORT = { "七", "八", "九" };

	/**
	 * GRADE_HIGH and GRADE_HIGH_FOR_DATABASE hold the short and long forms of the same senior
	 * grade at the same index; for example, index 1 is the second year in both.
	 */
	public static final String[] GRADE_HIGH = { "高一", "高二", "高三" };

	public static final String[] GRADE_HIGH_FOR_DATABASE = { "高中一年级",
			"高中二年级", "高中三年级", };

	/**
	 * Stage keys for primary, junior and senior high; each stage has its own grade tables above.
	 */
	public static final String PRIMARY_KEY = "小学";
	public static final String JUNIOR_KEY = "初中";
	public static final String HIGH_KEY = "高中";


	/** 心跳时间 **/
	public static final Long HEARTBEAT_DURATION = 1000 * 60L;
	/** 有效期，超过这个时间没有接受到心跳就算这个APP是无效的 **/
	public static final Long CHECK_CLIENT_DURATION = HEARTBEAT_DURATION * 10;

	

	/**
	 * Boxed Integer constants: == happens to work for these small values only because Integer
	 * caches them, so equals is the dependable comparison. The right and wrong codes here are 1
	 * and 2, unlike the 1 and 0 used by STATE_OF_QUESTION_STUDENT_DETAIL_.
	 */
	public static final Integer CUSTOMER_COMPLAINT_DEFAULT_STATE = 0;
	public static final Integer QUESTION_ANSWER_IS_RIGHT = 1;// 正确
	public static final Integer QUESTION_ANSWER_IS_WRONG = 2;// 错误
	public static final Integer QUESTION_ANSWER_IS_DEAL_WITH_STATE = 3;// 处理状态

	/**
	 * 文件上传的状态
	 */
	public static final String STATE_CONVERT_START = "state_start";
	/**
	 * Upload conversion states, stored and compared as string keys.
	 */
	public static final String STATE_CONVERT_UPLOADED = "state_uploaded";
	public static final String STATE_CONVERT_SUCCESS = "state_success";
	public static final String STATE_CONVERT_FAIL = "state_fail";

	/**
	 * Keys for exam grouping and exam properties. Matching is by literal text, so case differs key
	 * by key; for example, "EXAMINES_WAYS" is upper case while "groupId" is camel case.
	 */
	public static final String EXAM_GROUP_OF_RIGHT_OR_WRONG = "rightOrWrong";
	public static final String EXAM_GROUP_OF_SCORE = "score";
	public static final String EXAM_PROP_NAME_OF_GROUP_ID = "groupId";
	public static final String EXAM_PROP_NAME_OF_PAPER_SCORE_ID = "paperScoreId";
	public static final String EXAM_PROP_NAME_OF_EXAMINES_WAYS = "EXAMINES_WAYS";
	public static final String EXAM_PROP_NAME_OF_TASK_ALLOCATION = "task_allocation";
	public static final String EXAM_PROP_NAME_OF_MESSAGE = "message";
	public static final String SET_EXAM_GROUP = "set_exam_group";
	/**
	 * The value is "set_paperScoreId", not text derived from the constant's name, so match
	 * requests by this value.
	 */
	public static final String SET_EXAM_EXAMINES_WAYS = "set_paperScoreId";

	/**
	 * Time field selectors for exam searches, numbered 1 to 4.
	 */
	public static final int EXAM_SEARCH_TIME_TYPE_OF_CREATE_TIME = 1;
	public static final int EXAM_SEARCH_TIME_TYPE_OF_START_TIME = 2;
	public static final int EXAM_SEARCH_TIME_TYPE_OF_END_TIME = 3;
	public static final int EXAM_SEARCH_TIME_TYPE_OF_PREV_OR_NEXT = 4;

	/**
	 * Group operation keys: several values are spelled "gourp", and matching is by this exact
	 * text.
	 */
	public static final String ADD_GOURP = "add_gourp";
	public static final String ADD_GOURP_STUDENT = "add_gourp_student";
	public static final String STUDENT_CLASS_NAME_KEY = "student_class_name";
	public static final String CHANGE_GOURP_NAME = "change_gourp_name";
	public static final String REMOVE_GOURP_STUDENT = "remove_gourp_student";
	public static final String UPDATE_GOURP_STUDENT = "update_gourp_student";
	public static final String DELETE_GROUP = "delete_group";

	/**
	 * Answer-type keys with the values "radio", "check" and "fib", compared as exact strings.
	 */
	public static final String SC_TYPE = "radio";
	public static final String MC_TYPE = "check";
	public static final String FIB_TYPE = "fib";

	public static final String EXAM_TYPE_OF_EXAM = "考试";
	public static final String EXAM_TYPE_OF_KEHOU = "课后练习";
	public static final String EXAM_TYPE_OF_KETANG = "课堂练习";
	public static final String EXAM_TYPE_OF_PASS = "闯关练习";
	/**
	 * Holds EXAM_TYPE_OF_KETANG and EXAM_TYPE_OF_KEHOU joined by a comma as a literal, so changing
	 * either label leaves this string out of step.
	 */
	public static final String EXAM_TYPES_OF_NORMAL = "课堂练习,课后练习";

	/**
	 * List kinds: 0 for the wrong-topic list, 1 for favourites.
	 */
	public static final int TYPE_OF_WRONG_TOPIC = 0;
	public static final int TYPE_OF_FAV = 1;

	public static final int METHOD_TYPE_OF_FAV_STATE = 1;
	public static final int METHOD_TYPE_OF_ADD_FAV = 2;
	public static final int METHOD_TYPE_OF_CANCEL_FAV = 3;
	public static final int METHOD_TYPE_OF_BEST_STATE = 4;
	public static final int METHOD_TYPE_OF_ADD_BEST = 5;
	public static final int METHOD_TYPE_OF_CANCEL_BEST = 6;

	/**
	 * Repeats the six fav/best method values as literals, so 4 here is METHOD_TYPE_OF_BEST_STATE.
	 * A new method type must be added here by hand, since the array is not built from the
	 * constants.
	 */
	public static final int[] METHOD_TYPE_OF_FAV_AND_BEST = { 1, 2, 3, 4, 5, 6 };

	/**
	 * Sheet method types reuse 1 to 4, so the value 1 means fav state in one set and image upload
	 * in the other; which set is in use decides its meaning.
	 */
	public static final int METHOD_TYPE_OF_UPLOAD_SHEET_IMAGE = 1;
	public static final int METHOD_TYPE_OF_UPLOAD_SHEET_VOICE = 2;
	public static final int METHOD_TYPE_OF_DELETE_SHEET_IMAGE = 3;
	public static final int METHOD_TYPE_OF_DELETE_SHEET_VOICE = 4;


	/**
	 * Same literal-copy pattern as METHOD_TYPE_OF_FAV_AND_BEST: the four sheet method types listed
	 * by value.
	 */
	public static final int[] METHOD_TYPE_OF_UPLOAD_SHEET = { 1, 2, 3, 4 };


}
