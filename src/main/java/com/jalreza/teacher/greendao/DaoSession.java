/*
 * Builds one database session: for each of nine entity types it takes that type's DaoConfig from
 * the map passed in, copies it, gives the copy an identity scope of the requested type, creates
 * the DAO on that copy and registers the DAO under its entity class. The configs are kept as
 * fields so that clear() can empty every identity scope in one call, while the DAOs are handed out
 * through plain getters. Each DAO receives this session at construction. All wiring happens in the
 * constructor, and nothing is added or replaced afterwards.
 */
package com.jalreza.teacher.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each one owns the identity scope its DAO uses, which is
     * why they are kept as fields for clear().
     */
    private final DaoConfig classDataDaoConfig;
    private final DaoConfig qtiExamSheetInfoDaoConfig;
    private final DaoConfig stuExerciseInfoDaoConfig;
    private final DaoConfig stuWrongTopicInfoDaoConfig;
    private final DaoConfig teacherChartExamResultInfoDaoConfig;
    private final DaoConfig teacherChartStuDetailInfoDaoConfig;
    private final DaoConfig teacherOneExamOneStudentDetailInfoDaoConfig;
    private final DaoConfig teacherOneQuestionAllStudentInfoDaoConfig;
    private final DaoConfig userDataDaoConfig;

    /**
     * One DAO per entity type, created once in the constructor; each getter returns the same
     * instance every time it is called.
     */
    private final ClassDataDao classDataDao;
    private final QtiExamSheetInfoDao qtiExamSheetInfoDao;
    private final StuExerciseInfoDao stuExerciseInfoDao;
    private final StuWrongTopicInfoDao stuWrongTopicInfoDao;
    private final TeacherChartExamResultInfoDao teacherChartExamResultInfoDao;
    private final TeacherChartStuDetailInfoDao teacherChartStuDetailInfoDao;
    private final TeacherOneExamOneStudentDetailInfoDao teacherOneExamOneStudentDetailInfoDao;
    private final TeacherOneQuestionAllStudentInfoDao teacherOneQuestionAllStudentInfoDao;
    private final UserDataDao userDataDao;

    /**
     * The map must hold an entry for each of the nine DAO classes; a missing key makes get return
     * null, and the clone call then throws NullPointerException, so construction fails.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope in this session's own copy, so two
        // sessions built from the same map do not share cached entities; initialising the map's
        // config directly would change it for every later session.
        classDataDaoConfig = daoConfigMap.get(ClassDataDao.class).clone();
        classDataDaoConfig.initIdentityScope(type);

        qtiExamSheetInfoDaoConfig = daoConfigMap.get(QtiExamSheetInfoDao.class).clone();
        qtiExamSheetInfoDaoConfig.initIdentityScope(type);

        stuExerciseInfoDaoConfig = daoConfigMap.get(StuExerciseInfoDao.class).clone();
        stuExerciseInfoDaoConfig.initIdentityScope(type);

        stuWrongTopicInfoDaoConfig = daoConfigMap.get(StuWrongTopicInfoDao.class).clone();
        stuWrongTopicInfoDaoConfig.initIdentityScope(type);

        teacherChartExamResultInfoDaoConfig = daoConfigMap.get(TeacherChartExamResultInfoDao.class).clone();
        teacherChartExamResultInfoDaoConfig.initIdentityScope(type);

        teacherChartStuDetailInfoDaoConfig = daoConfigMap.get(TeacherChartStuDetailInfoDao.class).clone();
        teacherChartStuDetailInfoDaoConfig.initIdentityScope(type);

        teacherOneExamOneStudentDetailInfoDaoConfig = daoConfigMap.get(TeacherOneExamOneStudentDetailInfoDao.class).clone();
        teacherOneExamOneStudentDetailInfoDaoConfig.initIdentityScope(type);

        teacherOneQuestionAllStudentInfoDaoConfig = daoConfigMap.get(TeacherOneQuestionAllStudentInfoDao.class).clone();
        teacherOneQuestionAllStudentInfoDaoConfig.initIdentityScope(type);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its config
        // at construction.
        classDataDao = new ClassDataDao(classDataDaoConfig, this);
        qtiExamSheetInfoDao = new QtiExamSheetInfoDao(qtiExamSheetInfoDaoConfig, this);
        stuExerciseInfoDao = new StuExerciseInfoDao(stuExerciseInfoDaoConfig, this);
        stuWrongTopicInfoDao = new StuWrongTopicInfoDao(stuWrongTopicInfoDaoConfig, this);
        teacherChartExamResultInfoDao = new TeacherChartExamResultInfoDao(teacherChartExamResultInfoDaoConfig, this);
        teacherChartStuDetailInfoDao = new TeacherChartStuDetailInfoDao(teacherChartStuDetailInfoDaoConfig, this);
        teacherOneExamOneStudentDetailInfoDao = new TeacherOneExamOneStudentDetailInfoDao(teacherOneExamOneStudentDetailInfoDaoConfig, this);
        teacherOneQuestionAllStudentInfoDao = new TeacherOneQuestionAllStudentInfoDao(teacherOneQuestionAllStudentInfoDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);

        // Registration maps each entity class to its DAO, so the entity-based methods inherited
        // from AbstractDaoSession can find the right DAO for a given object.
        registerDao(ClassData.class, classDataDao);
        registerDao(QtiExamSheetInfo.class, qtiExamSheetInfoDao);
        registerDao(StuExerciseInfo.class, stuExerciseInfoDao);
        registerDao(StuWrongTopicInfo.class, stuWrongTopicInfoDao);
        registerDao(TeacherChartExamResultInfo.class, teacherChartExamResultInfoDao);
        registerDao(TeacherChartStuDetailInfo.class, teacherChartStuDetailInfoDao);
        registerDao(TeacherOneExamOneStudentDetailInfo.class, teacherOneExamOneStudentDetailInfoDao);
        registerDao(TeacherOneQuestionAllStudentInfo.class, teacherOneQuestionAllStudentInfoDao);
        registerDao(UserData.class, userDataDao);
    }
    
    /**
     * Empties the identity scope of each of the nine configs, so later loads read rows again
     * instead of returning cached instances; only the caches change, not the stored rows.
     */
    public void clear() {
        classDataDaoConfig.clearIdentityScope();
        qtiExamSheetInfoDaoConfig.clearIdentityScope();
        stuExerciseInfoDaoConfig.clearIdentityScope();
        stuWrongTopicInfoDaoConfig.clearIdentityScope();
        teacherChartExamResultInfoDaoConfig.clearIdentityScope();
        teacherChartStuDetailInfoDaoConfig.clearIdentityScope();
        teacherOneExamOneStudentDetailInfoDaoConfig.clearIdentityScope();
        teacherOneQuestionAllStudentInfoDaoConfig.clearIdentityScope();
        userDataDaoConfig.clearIdentityScope();
    }

    public ClassDataDao getClassDataDao() {
        return classDataDao;
    }

    public QtiExamSheetInfoDao getQtiExamSheetInfoDao() {
        return qtiExamSheetInfoDao;
    }

    public StuExerciseInfoDao getStuExerciseInfoDao() {
        return stuExerciseInfoDao;
    }

    public StuWrongTopicInfoDao getStuWrongTopicInfoDao() {
        return stuWrongTopicInfoDao;
    }

    public TeacherChartExamResultInfoDao getTeacherChartExamResultInfoDao() {
        return teacherChartExamResultInfoDao;
    }

    public TeacherChartStuDetailInfoDao getTeacherChartStuDetailInfoDao() {
        return teacherChartStuDetailInfoDao;
    }

    public TeacherOneExamOneStudentDetailInfoDao getTeacherOneExamOneStudentDetailInfoDao() {
        return teacherOneExamOneStudentDetailInfoDao;
    }

    public TeacherOneQuestionAllStudentInfoDao getTeacherOneQuestionAllStudentInfoDao() {
        return teacherOneQuestionAllStudentInfoDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

}
