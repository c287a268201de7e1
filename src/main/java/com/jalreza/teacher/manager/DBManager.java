/*
 * Keeps the app's local SQLite store, opened through greenDAO, and converts between server data
 * lists and the stored rows. One shared instance, reached through instance(), opens the database
 * in doOnStart and then restores the logged-in user from the flagged UserData row into
 * MyApplication. Every other method reads or writes through the static DaoSession created there,
 * so none of them can run before doOnStart. Writes follow one pattern: a sync method looks up each
 * incoming row by its natural key, splits the list into new and existing rows, and hands the two
 * parts to insert and update helpers that queue batch transactions on an async session. Conversion
 * methods copy fields one by one between server data classes and the greenDAO entities for users,
 * exercises, wrong answers and teacher exam results.
 */
package com.jalreza.teacher.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.jalreza.student.entity.MStudentQtiExamData;
import com.jalreza.student.entity.MStudentWrongTopicData;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.entity.MClassData;
import com.jalreza.teacher.entity.MQtiExamResultQuestionData;
import com.jalreza.teacher.entity.MQtiExamResultQuestionDetailData;
import com.jalreza.teacher.entity.MQtiExamResultStudentData;
import com.jalreza.teacher.entity.MQtiExamResultStudentDetailData;
import com.jalreza.teacher.greendao.ClassData;
import com.jalreza.teacher.greendao.ClassDataDao;
import com.jalreza.teacher.greendao.DaoMaster;
import com.jalreza.teacher.greendao.DaoSession;
import com.jalreza.teacher.greendao.QFOpenHelper;
import com.jalreza.teacher.greendao.StuExerciseInfo;
import com.jalreza.teacher.greendao.StuExerciseInfoDao;
import com.jalreza.teacher.greendao.StuWrongTopicInfo;
import com.jalreza.teacher.greendao.StuWrongTopicInfoDao;
import com.jalreza.teacher.greendao.TeacherChartExamResultInfo;
import com.jalreza.teacher.greendao.TeacherChartExamResultInfoDao;
import com.jalreza.teacher.greendao.TeacherChartStuDetailInfo;
import com.jalreza.teacher.greendao.TeacherChartStuDetailInfoDao;
import com.jalreza.teacher.greendao.TeacherOneExamOneStudentDetailInfo;
import com.jalreza.teacher.greendao.TeacherOneExamOneStudentDetailInfoDao;
import com.jalreza.teacher.greendao.TeacherOneQuestionAllStudentInfo;
import com.jalreza.teacher.greendao.TeacherOneQuestionAllStudentInfoDao;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.greendao.UserDataDao;
import com.jalreza.teacher.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * Overrides the doOnStart and reset hooks from BaseManager to open and close the database.
 */
public class DBManager extends BaseManager{
	public Logger logger = Logger.getLogger(DBManager.class);
	private static final String key = DBManager.class.getSimpleName();

	/**
	 * Created lazily by instance(); the same object is returned to every caller afterwards.
	 */
	private static DBManager mInstance;
	/**
	 * Static and null until setDatabase runs; almost every query and write below dereferences it,
	 * so calling them before doOnStart throws a NullPointerException.
	 */
	private static DaoSession mDaoSession;
	private DaoMaster mDaoMaster;
	/**
	 * Kept with db so that reset can close both.
	 */
	private QFOpenHelper helper;
	private SQLiteDatabase db;
	/**
	 * Set by doOnStart and passed to QFOpenHelper in setDatabase.
	 */
	private Context context;

	/**
	 * Builds the manager on the first call only; construction does not open the database,
	 * doOnStart does.
	 */
	public static DBManager instance() {
		if (mInstance == null) {
			mInstance = new DBManager();
		}
		return mInstance;
	}

	public DaoMaster getmDaoMaster() {
		return mDaoMaster;
	}

	/**
	 * Replacing the master does not rebuild mDaoSession, so the session keeps coming from the
	 * master created in setDatabase.
	 */
	public void setmDaoMaster(DaoMaster mDaoMaster) {
		this.mDaoMaster = mDaoMaster;
	}

	@Override
	public void doOnStart(Context context) {
		// Stored first because setDatabase passes this context to QFOpenHelper.
		this.context = context;
		setDatabase();
		// Must follow setDatabase: queryCurrentUser reads through mDaoSession, which is null until
		// the database is open.
		setCurrentUser();

	}

	/**
	 * Loads the row flagged as current and publishes it as a LoginEntity. When no row is flagged,
	 * MyApplication is left untouched. When conversion fails, turn2LoginEntity returns null and
	 * that null is what gets passed on.
	 */
	public void setCurrentUser() {
		UserData userData = queryCurrentUser();
		if (userData != null) {
			MyApplication.setCurrentUser(turn2LoginEntity(userData));
		}
	}

	/**
	 * Copies the stored user's profile fields and class list into a new LoginEntity. Any exception
	 * during the copy is printed and turns the whole result into null rather than reaching the
	 * caller. For example, a null class list makes size() throw.
	 */
	private LoginEntity turn2LoginEntity(UserData userData) {
		LoginEntity loginEntity;
		try {
			loginEntity = new LoginEntity();
			loginEntity.setUserId(userData.getUserId());
			loginEntity.setUserName(userData.getUserName());
			loginEntity.setLoginName(userData.getLoginName());
			loginEntity.setYear(userData.getYear());
			loginEntity.setGrade(userData.getGrade());
			loginEntity.setRole(userData.getRole());
			loginEntity.setScId(userData.getScId());
			loginEntity.setScName(userData.getScName());
			loginEntity.setPortrait(userData.getPortrait());
			loginEntity.setSex(userData.getSex());
			loginEntity.setClassType(userData.getClassType());
			loginEntity.setPassword(userData.getPwd());
			loginEntity.setScType(userData.getScType());
			loginEntity.setAutoLogin(userData.getIsAutoLogin());
			List<MClassData> mClassDatas = new ArrayList<MClassData>();
			List<ClassData> classDatas = userData.getClassDatas();
			// Each ClassData contributes only its class type, year and grade; no other ClassData
			// field reaches MClassData.
			for (int j = 0; j < classDatas.size(); j++) {
				MClassData data = new MClassData();
				data.setClassType(classDatas.get(j).getClassType());
				data.setYear(classDatas.get(j).getYear());
				data.setGrade(classDatas.get(j).getGrade());
				mClassDatas.add(data);
			}
			loginEntity.setClassDataList(mClassDatas);
		} catch (Exception e) {
			e.printStackTrace();
			loginEntity = null;
		}
		return loginEntity;
	}

	@Override
	public void reset() {
		// Closes the raw database before the helper. mDaoSession is not cleared here, so it keeps
		// pointing at the closed database until doOnStart runs setDatabase again.
		db.close();
		helper.close();
	}

	private void setDatabase() {
		// The database file is named notes-db and uses the default cursor factory (null).
		helper = new QFOpenHelper(context, "notes-db", null);

		// The writable database returned here is the one DaoMaster, and through it every session,
		// is built on.
		db = helper.getWritableDatabase();
		mDaoMaster = new DaoMaster(db);
		// This is the single session every method in this class uses; getDaoSession hands the same
		// object out to other callers.
		mDaoSession = mDaoMaster.newSession();
	}

	/**
	 * Returns null before doOnStart has opened the database.
	 */
	public DaoSession getDaoSession() {
		return mDaoSession;
	}

	/**
	 * Returns null before doOnStart; after reset it returns the closed database.
	 */
	public SQLiteDatabase getDb() {
		return db;
	}

	/**
	 * 异步将List<UserData>保存至数据库
	 *
	 * @param list
	 */
	public void addUserDataList2Db(final List<UserData> list) {
		// runInTx on a fresh async session queues the batch insert and returns at once. Rows added
		// here may therefore not be visible to a query made straight after this call.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {

			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getUserDataDao().insertInTx(list);
			}
		});
	}

	/**
	 * 查询所有的UserData
	 */
	public List<UserData> queryUserDataListLoadAll() {
		// The query is unfiltered and unordered, so rows come back in the table's own order.
		// queryCurrentUser and setUserDataWithLoginName scan this list.
		List<UserData> list = mDaoSession.getUserDataDao().queryBuilder().list();
		return list;
	}

	/**
	 * 更新用户表的信息
	 *
	 * @param list
	 */
	public void upDateUserDataList(final List<UserData> list) {
		// updateInTx matches rows by the entities' primary keys. The list must therefore hold
		// entities carrying the ids of existing rows, such as those loaded by
		// queryUserDataListLoadAll.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getUserDataDao().updateInTx(list);
			}
		});

	}

	/**
	 * Scans all users and returns the first row whose current-user flag is set. It returns null
	 * when the table is empty or no row is flagged. If several rows are flagged, the earliest in
	 * load order wins.
	 */
	public UserData queryCurrentUser() {
		List<UserData> UserDatas = queryUserDataListLoadAll();
		if (UserDatas.size() <= 0 || UserDatas == null) {
			return null;
		}
		for (int i = 0; i < UserDatas.size(); i++) {
			if (UserDatas.get(i).getIsCurrentUser()) {
				return UserDatas.get(i);
			}

		}
		return null;
	}

	//    设置该登录名为当前用户，其余都不是
	public void setUserDataWithLoginName(String LoginName) {
		List<UserData> UserDatas = queryUserDataListLoadAll();
		for (int i = 0; i < UserDatas.size(); i++) {
			if (UserDatas.get(i).getLoginName().equals(LoginName)) {
				UserDatas.get(i).setIsCurrentUser(true);
			} else {
				UserDatas.get(i).setIsCurrentUser(false);
			}

		}
		upDateUserDataList(UserDatas);
	}

	/**
	 * 把现在的UserDatas和数据库的数据对比，已有的更新，没有的添加
	 */
	public void syncUserDataList(final List<UserData> list) {
		// The lookups run inside an async transaction. The insert and update helpers each queue a
		// further async transaction, so the writes happen after this one rather than inside it.
		// Matching is by login name, and greenDAO's unique() throws if more than one stored row
		// shares that name.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				List<UserData> add;
				add = new ArrayList<>();
				List<UserData> upDate;
				upDate = new ArrayList<>();
				UserDataDao UserDatadao = mDaoSession.getUserDataDao();
				for (int i = 0; i < list.size(); i++) {
					UserData UserData = list.get(i);
					UserData unique = UserDatadao.queryBuilder().where(UserDataDao.Properties.LoginName.eq(UserData.getLoginName())).unique();
					if (unique == null) {
						//没有找到,添加
						add.add(UserData);
					} else {
						//已存在，需要更新
						upDate.add(UserData);
					}
				}
				// Rows found to exist are passed on as the caller's own objects, without the
				// stored id copied onto them. updateInTx therefore matches on whatever ids those
				// objects already carry.
				addUserDataList2Db(add);
				upDateUserDataList(upDate);

			}
		});
	}

	/**
	 * 把现在的userid对应的grade-classType和数据库的数据对比，已有的更新，没有的添加
	 */
	public void syncClassDataList(final List<ClassData> list) {
		// A class row counts as existing only when user id, grade and class type all match; year
		// takes no part in the lookup. As in syncUserDataList, the lookup runs asynchronously and
		// the writes are queued as separate async transactions.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				List<ClassData> add = new ArrayList<>();
				List<ClassData> upDate = new ArrayList<>();
				ClassDataDao classDataDao = mDaoSession.getClassDataDao();
				for (int i = 0; i < list.size(); i++) {
					ClassData classData = list.get(i);
					ClassData unique = classDataDao.queryBuilder()
							.where(ClassDataDao.Properties.UserId.eq(classData.getUserId()),
									ClassDataDao.Properties.Grade.eq(classData.getGrade()),
									ClassDataDao.Properties.ClassType.eq(classData.getClassType())).unique();
					if (unique == null) {
						//没有找到,添加
						add.add(classData);
					} else {
						//已存在，需要更新
						upDate.add(classData);
					}
				}
				addClassDataList2Db(add);
				upDateClassDataList(upDate);

			}
		});
	}

	/**
	 * 更新年-级-班信息
	 *
	 * @param upDate
	 */
	private void upDateClassDataList(final List<ClassData> upDate) {
		// Batch update queued on its own async session; rows are matched by the primary keys the
		// ClassData objects carry.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (upDate != null) {
					int size = upDate.size();
				}
				mDaoSession.getClassDataDao().updateInTx(upDate);
			}
		});
	}

	/**
	 * 添加年-级-班信息
	 *
	 * @param add
	 */
	private void addClassDataList2Db(final List<ClassData> add) {
		// Batch insert queued on its own async session; it is only called from syncClassDataList
		// with rows whose key triple was not found.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (add != null) {
					int size = add.size();
				}
				mDaoSession.getClassDataDao().insertInTx(add);
			}
		});
	}

	/**
	 * Returns the single row with that login name, or null when there is none. unique() throws a
	 * DaoException if the name appears on more than one row.
	 */
	public UserData queryUserDataWithLoginName(String LoginName) {
		UserDataDao userDao = mDaoSession.getUserDataDao();
		UserData UserData = userDao.queryBuilder().where(UserDataDao.Properties.LoginName.eq(LoginName)).unique();
		if (UserData == null) {
			return null;
		} else {
			return UserData;
		}
	}

	/**
	 * Does nothing when no row has the name. Unlike the batch writes, the delete runs
	 * synchronously on the caller's thread.
	 */
	public void deleteUserDataWithLoginName(String LoginName) {
		UserDataDao userDao = mDaoSession.getUserDataDao();
		UserData UserData = userDao.queryBuilder().where(UserDataDao.Properties.LoginName.eq(LoginName)).unique();
		if (UserData != null) {
			userDao.delete(UserData);
		}
	}

	/**
	 * Deletes one stored account, picked by the oldest last-login time, but skips that oldest row
	 * when it is the current user. Example: with times 5 (current), 7 and 9, the row at 7 is
	 * deleted. A single row that is current is kept. An empty table is left alone.
	 */
	public void deleteUserDataWithLastLogonTime() {
		UserDataDao userDao = mDaoSession.getUserDataDao();
		List<UserData> list = userDao.queryBuilder().orderAsc(UserDataDao.Properties.LastLoginTime).list();
		if (list != null && list.size() > 0) {
			if (list.get(0).getIsCurrentUser()) {
				// 最早登录的是当前用户时，删除次早的用户
				if (list.size() > 1) {
					userDao.delete(list.get(1));
				}
			} else {
				userDao.delete(list.get(0));
			}
		}
	}

	/**************************学生练习列表*****************************/

	/**
	 * 异步将List<StuExerciseInfo>保存至数据库
	 *
	 * @param list
	 */
	public void addStuExerciseList2Db(final List<StuExerciseInfo> list) {
		// Queues a batch insert of exercise rows; syncStuExerciseList calls it only with exams not
		// yet stored.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {

			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getStuExerciseInfoDao().insertInTx(list);
			}
		});
	}

	/**
	 * 查询所有的stuExercise
	 */
	public List<StuExerciseInfo> queryStuExerciseListLoadAll() {
		// Returns every stored exercise row from an unfiltered query.
		List<StuExerciseInfo> list = mDaoSession.getStuExerciseInfoDao().queryBuilder().list();
		Gson gson = new Gson();
		String json = gson.toJson(list);

		if (list != null) {
			int size = list.size();
		}
		return list;
	}

	/**
	 * 更新练习表的信息
	 *
	 * @param list
	 */
	public void upDateStuExerciseList(final List<StuExerciseInfo> list) {
		// Rows are matched by primary key, which is why syncStuExerciseList copies the stored id
		// onto each incoming entity before queuing it here.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getStuExerciseInfoDao().updateInTx(list);
			}
		});
	}

	/**
	 * 把发布的试卷和数据库的数据对比，已有的更新，没有的添加
	 */
	public void syncStuExerciseList(final List<StuExerciseInfo> list) {
		// The exam id identifies an exercise. An incoming entity whose exam id is already stored
		// takes over that row's id and is queued for update; the rest are queued for insert.
		// Example: with exam 10 stored as id 3 and incoming exams 10 and 11, exam 10 updates row 3
		// and exam 11 becomes a new row.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				List<StuExerciseInfo> add;
				add = new ArrayList<>();
				List<StuExerciseInfo> upDate;
				upDate = new ArrayList<>();
				StuExerciseInfoDao Exercisedao = mDaoSession.getStuExerciseInfoDao();
				for (int i = 0; i < list.size(); i++) {
					StuExerciseInfo Exercise = list.get(i);
					StuExerciseInfo unique = Exercisedao.queryBuilder().where(StuExerciseInfoDao.Properties.ExamId.eq(Exercise.getExamId())).unique();
					if (unique == null) {
						//没有找到,添加
						add.add(Exercise);
					} else {
						//已存在，需要更新
						Exercise.setId(unique.getId());
						upDate.add(Exercise);
					}
				}
				addStuExerciseList2Db(add);
				upDateStuExerciseList(upDate);

			}
		});
	}

	/**
	 * 把服务器返回的MStudentQtiExamData列表转换为local的StuExerciseInfo
	 *
	 * @param mStudentQtiExamData
	 * @return
	 */
	public List<StuExerciseInfo> getStuExerciseInfos(List<MStudentQtiExamData> mStudentQtiExamData) {
		// A null or empty input yields an empty list. Each server record becomes a new entity with
		// its fields copied one to one and no id set, ready for syncStuExerciseList.
		int size = 0;
		if (mStudentQtiExamData != null && mStudentQtiExamData.size() != 0) {
			size = mStudentQtiExamData.size();
		}
		List<StuExerciseInfo> stuFinishedList = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			StuExerciseInfo stuExerciseInfo = new StuExerciseInfo();
			MStudentQtiExamData mStuQtiExamData = mStudentQtiExamData.get(i);
			stuExerciseInfo.setSubjectType(mStuQtiExamData.getSubjectType());
			stuExerciseInfo.setGradeType(mStuQtiExamData.getGradeType());
			stuExerciseInfo.setGrade(mStuQtiExamData.getGrade());
			stuExerciseInfo.setBody(mStuQtiExamData.getBody());
			stuExerciseInfo.setChapterId(mStuQtiExamData.getChapterId());
			stuExerciseInfo.setChapterName(mStuQtiExamData.getChapterName());
			stuExerciseInfo.setChoiseRandom(mStuQtiExamData.getChoiseRandom());
			stuExerciseInfo.setCreatorName(mStuQtiExamData.getCreatorName());
			stuExerciseInfo.setClassType(mStuQtiExamData.getClassType());
			stuExerciseInfo.setCreateTime(mStuQtiExamData.getCreateTime());
			stuExerciseInfo.setEndTime(mStuQtiExamData.getEndTime());
			stuExerciseInfo.setExamName(mStuQtiExamData.getExamName());
			stuExerciseInfo.setExamState(mStuQtiExamData.getExamState());
			stuExerciseInfo.setExamId(mStuQtiExamData.getExamId());
			stuExerciseInfo.setExamType(mStuQtiExamData.getExamType());
			// The server getter is getFinished while the stored field is isFinished.
			stuExerciseInfo.setIsFinished(mStuQtiExamData.getFinished());
			stuExerciseInfo.setKnowledge(mStuQtiExamData.getKnowledge());
			stuExerciseInfo.setYear(mStuQtiExamData.getYear());
			stuExerciseInfo.setUseCard(mStuQtiExamData.getUseCard());
			stuExerciseInfo.setType(mStuQtiExamData.getType());
			stuExerciseInfo.setPaperIdStr(mStuQtiExamData.getPaperIdStr());
			stuExerciseInfo.setQuestionRandom(mStuQtiExamData.getQuestionRandom());
			stuExerciseInfo.setCreatorId(mStuQtiExamData.getCreatorId());
			stuExerciseInfo.setSectionId(mStuQtiExamData.getSectionId());
			stuExerciseInfo.setStartTime(mStuQtiExamData.getStartTime());
			stuExerciseInfo.setSectionName(mStuQtiExamData.getSectionName());
			stuFinishedList.add(stuExerciseInfo);
		}
		return stuFinishedList;
	}

/********************学生测试错题本*************************/

	/**
	 * 查询所有的stuWrongTopic
	 */
	public List<StuWrongTopicInfo> queryStuWrongTopicListLoadAll() {
		// Returns every stored wrong-answer row from an unfiltered query.
		List<StuWrongTopicInfo> list = mDaoSession.getStuWrongTopicInfoDao().queryBuilder().list();
		return list;
	}

	/**
	 * 更新错题表的信息
	 *
	 * @param list
	 */
	public void upDateStuWrongTopicList(final List<StuWrongTopicInfo> list) {
		// Batch update by primary key, queued asynchronously; syncStuWrongTopicList supplies ids
		// copied from the stored rows.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getStuWrongTopicInfoDao().updateInTx(list);
			}
		});
	}

	/**
	 * 把做错的试卷和数据库的数据对比，已有的更新，没有的添加
	 */
	public void syncStuWrongTopicList(final List<StuWrongTopicInfo> list) {
		// Unlike the user, class and exercise sync methods, the lookups here run on the caller's
		// thread; only the final insert and update are queued asynchronously. The wrong id is the
		// matching key.
		List<StuWrongTopicInfo> add;
		add = new ArrayList<>();
		List<StuWrongTopicInfo> upDate;
		upDate = new ArrayList<>();
		StuWrongTopicInfoDao stuWrongTopicInfoDao = mDaoSession.getStuWrongTopicInfoDao();
		for (int i = 0; i < list.size(); i++) {
			StuWrongTopicInfo stuWrongTopicInfo = list.get(i);
			StuWrongTopicInfo unique = stuWrongTopicInfoDao.queryBuilder().
					where(StuWrongTopicInfoDao.Properties.WrongId.eq(stuWrongTopicInfo.getWrongId())).unique();
			if (unique == null) {
				//没有找到,添加
				add.add(stuWrongTopicInfo);
			} else {
				//已存在，需要更新
				stuWrongTopicInfo.setId(unique.getId());
				upDate.add(stuWrongTopicInfo);
			}
		}
		addStuWrongTopicList2Db(add);
		upDateStuWrongTopicList(upDate);
	}

	/**
	 * 添加stuWrongToipc到数据库
	 *
	 * @param add
	 */
	public void addStuWrongTopicList2Db(final List<StuWrongTopicInfo> add) {
		// Queues a batch insert on a fresh async session and returns at once.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (add != null) {
					int size = add.size();
				}
				mDaoSession.getStuWrongTopicInfoDao().insertInTx(add);
			}
		});
	}

	/**
	 * 把服务器返回的错题列表转换为local的StuWrongTopicInfo
	 * 来自{@link MStudentWrongTopicData}
	 *
	 * @param mStudentWrongTopicDatass
	 * @return
	 */
	public List<StuWrongTopicInfo> getStuWrongTopicInfos(List<MStudentWrongTopicData> mStudentWrongTopicDatass) {
		// A null or empty input yields an empty list. Seven fields are copied per record, and no
		// id is set, so syncStuWrongTopicList decides between insert and update by wrong id.
		int size = 0;
		if (mStudentWrongTopicDatass != null && mStudentWrongTopicDatass.size() != 0) {
			size = mStudentWrongTopicDatass.size();
		}
		List<StuWrongTopicInfo> stuWrongTopicInfos = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			StuWrongTopicInfo stuWrongTopicInfo = new StuWrongTopicInfo();
			MStudentWrongTopicData mStudentWrongTopicData = mStudentWrongTopicDatass.get(i);
			stuWrongTopicInfo.setSubjectType(mStudentWrongTopicData.getSubjectType());
			stuWrongTopicInfo.setQuestionId(mStudentWrongTopicData.getQuestionId());
			stuWrongTopicInfo.setQuestionName(mStudentWrongTopicData.getQuestionName());
			stuWrongTopicInfo.setWrongDate(mStudentWrongTopicData.getWrongDate());
			stuWrongTopicInfo.setWrongId(mStudentWrongTopicData.getWrongId());
			stuWrongTopicInfo.setGradeType(mStudentWrongTopicData.getGradeType());
			stuWrongTopicInfo.setQuestionType(mStudentWrongTopicData.getQuestionType());
			stuWrongTopicInfos.add(stuWrongTopicInfo);
		}
		return stuWrongTopicInfos;
	}

    /*****************TeacherChartExamResult***************/

	/**
	 * 查询所有的TeacherChartExamResult
	 */
	public List<TeacherChartExamResultInfo> queryTeacherChartExamResultListLoadAll() {
		// loadAll reads every row across all exams; queryTeacherChartExamResultListByExamID
		// narrows this to one exam.
		List<TeacherChartExamResultInfo> list = mDaoSession.getTeacherChartExamResultInfoDao().
				loadAll();
		return list;
	}

	/**
	 * 根据exam——id查询所有的TeacherChartExamResult
	 */
	public List<TeacherChartExamResultInfo> queryTeacherChartExamResultListByExamID(Long ExamId) {
		// Builds a one-off query filtered on exam id; an exam with no stored rows gives an empty
		// list.
		Query<TeacherChartExamResultInfo> build = mDaoSession.getTeacherChartExamResultInfoDao().
				queryBuilder().where(TeacherChartExamResultInfoDao.Properties.ExamId.eq(ExamId)).build();
		List<TeacherChartExamResultInfo> list = build.list();
		return list;
	}

	/**
	 * 更新TeacherChartExamResult的信息
	 *
	 * @param list
	 */
	public void upDateTeacherChartExamResultList(final List<TeacherChartExamResultInfo> list) {
		// Batch update by primary key, queued asynchronously; the ids come from
		// syncTeacherChartExamResultList.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getTeacherChartExamResultInfoDao().updateInTx(list);
			}
		});
	}

	/**
	 * 同步TeacherChartExamResult
	 */
	public void syncTeacherChartExamResultList(final List<TeacherChartExamResultInfo> list) {
		// A row is keyed by question id together with exam id, so the same question in two exams
		// is stored as two rows. The lookups run synchronously on the caller's thread, and matches
		// take over the stored id before being queued for update.
		List<TeacherChartExamResultInfo> add;
		add = new ArrayList<>();
		List<TeacherChartExamResultInfo> upDate;
		upDate = new ArrayList<>();
		TeacherChartExamResultInfoDao teacherChartExamResultInfoDao = mDaoSession.getTeacherChartExamResultInfoDao();
		for (int i = 0; i < list.size(); i++) {

			TeacherChartExamResultInfo teacherChartExamResultInfo = list.get(i);
			TeacherChartExamResultInfo unique = teacherChartExamResultInfoDao.queryBuilder().
					where(TeacherChartExamResultInfoDao.Properties.QuestionId.eq(teacherChartExamResultInfo.getQuestionId()),
							TeacherChartExamResultInfoDao.Properties.ExamId.eq(teacherChartExamResultInfo.getExamId())).unique();
			if (unique == null) {
				//没有找到,添加
				add.add(teacherChartExamResultInfo);
			} else {
				//已存在，需要更新
				teacherChartExamResultInfo.setId(unique.getId());
				upDate.add(teacherChartExamResultInfo);
			}
		}
		// Both calls return immediately; the rows are written later by the async sessions.
		addTeacherChartExamResultList2Db(add);
		upDateTeacherChartExamResultList(upDate);
	}

	/**
	 * 添加TeacherChartExamResult到数据库
	 *
	 * @param add
	 */
	public void addTeacherChartExamResultList2Db(final List<TeacherChartExamResultInfo> add) {
		// Queues a batch insert on a fresh async session and returns at once.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (add != null) {
					int size = add.size();
				}
				mDaoSession.getTeacherChartExamResultInfoDao().insertInTx(add);
			}
		});
	}

	/**
	 * 把服务器返回的MQtiExamResultQuestionData转换为TeacherChartExamResultInfo
	 *
	 * @param datas
	 * @return
	 */
	public List<TeacherChartExamResultInfo> getTeacherChartExamResultInfos(List<MQtiExamResultQuestionData> datas) {
		// Turns per-question tallies of right, wrong and unanswered counts into entities without
		// ids. A null or empty input yields an empty list.
		int size = 0;
		if (datas != null && datas.size() != 0) {
			size = datas.size();
		}
		List<TeacherChartExamResultInfo> list = new ArrayList<TeacherChartExamResultInfo>();
		for (int i = 0; i < size; i++) {
			TeacherChartExamResultInfo teacherChartExamResultInfo = new TeacherChartExamResultInfo();
			MQtiExamResultQuestionData mData = datas.get(i);
			teacherChartExamResultInfo.setExamId(mData.getExamId());
			teacherChartExamResultInfo.setPaperId(mData.getPaperId());
			teacherChartExamResultInfo.setQuestionId(mData.getQuestionId());
			teacherChartExamResultInfo.setRightCount(mData.getRightCount());
			teacherChartExamResultInfo.setWrongCount(mData.getWrongCount());
			teacherChartExamResultInfo.setNoAnswerCount(mData.getNoAnswerCount());
			list.add(teacherChartExamResultInfo);
		}
		return list;
	}

	/**
	 * 把mData从teacherChartExamResultInfos拿出来
	 * 来自{TeacherChartExamResultInfo}
	 *
	 * @param teacherChartExamResultInfos
	 * @return
	 */
	public List<MQtiExamResultQuestionData> getMQtiExamResultQuestionDatas(List<TeacherChartExamResultInfo> teacherChartExamResultInfos) {
		// Reverse of getTeacherChartExamResultInfos over the same six fields. The stored id is not
		// carried, so a round trip returns equal data but no link to the row.
		int size = 0;
		if (teacherChartExamResultInfos != null && teacherChartExamResultInfos.size() != 0) {
			size = teacherChartExamResultInfos.size();
		}
		List<MQtiExamResultQuestionData> list = new ArrayList<MQtiExamResultQuestionData>();
		for (int i = 0; i < size; i++) {
			MQtiExamResultQuestionData mData = new MQtiExamResultQuestionData();
			TeacherChartExamResultInfo info = teacherChartExamResultInfos.get(i);
			mData.setExamId(info.getExamId());
			mData.setPaperId(info.getPaperId());
			mData.setQuestionId(info.getQuestionId());
			mData.setRightCount(info.getRightCount());
			mData.setWrongCount(info.getWrongCount());
			mData.setNoAnswerCount(info.getNoAnswerCount());
			list.add(mData);
		}
		return list;
	}

    /*****************TeacherChartStuDetail***************/

	/**
	 * 查询所有的TeacherChartStuDetailInfo
	 */
	public List<TeacherChartStuDetailInfo> queryTeacherChartStuDetailListLoadAll() {
		// loadAll reads every stored per-student result across all exams.
		List<TeacherChartStuDetailInfo> list = mDaoSession.getTeacherChartStuDetailInfoDao().
				loadAll();
		return list;
	}

	/**
	 * 根据exam——id查询所有的TeacherChartStuDetailInfo
	 */
	public List<TeacherChartStuDetailInfo> queryTeacherChartStuDetailListByExamId(Long examId) {
		// Builds a one-off query filtered on exam id; an exam with no stored rows gives an empty
		// list.
		Query<TeacherChartStuDetailInfo> build = mDaoSession.getTeacherChartStuDetailInfoDao().
				queryBuilder().where(TeacherChartStuDetailInfoDao.Properties.ExamId.eq(examId)).build();
		List<TeacherChartStuDetailInfo> list = build.list();
		return list;
	}

	/**
	 * 更新TeacherChartStuDetailInfo的信息
	 *
	 * @param list
	 */
	public void upDateTeacherChartStuDetailList(final List<TeacherChartStuDetailInfo> list) {
		// Batch update by primary key, queued asynchronously; the ids come from
		// syncTeacherChartStuDetailList.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getTeacherChartStuDetailInfoDao().updateInTx(list);
			}
		});
	}

	/**
	 * 同步TeacherChartStuDetailInfo
	 */
	public void syncTeacherChartStuDetailList(final List<TeacherChartStuDetailInfo> list) {
		// A row is keyed by student id together with exam id. The lookups run synchronously on the
		// caller's thread, matches take over the stored id, and both writes are queued
		// asynchronously.
		List<TeacherChartStuDetailInfo> add;
		add = new ArrayList<>();
		List<TeacherChartStuDetailInfo> upDate;
		upDate = new ArrayList<>();
		TeacherChartStuDetailInfoDao teacherChartStuDetailInfoDao = mDaoSession.getTeacherChartStuDetailInfoDao();
		for (int i = 0; i < list.size(); i++) {
			TeacherChartStuDetailInfo teacherChartStuDetailInfo = list.get(i);
			TeacherChartStuDetailInfo unique = teacherChartStuDetailInfoDao.queryBuilder().
					where(TeacherChartStuDetailInfoDao.Properties.StudentId.eq(teacherChartStuDetailInfo.getStudentId()),
							TeacherChartStuDetailInfoDao.Properties.ExamId.eq(teacherChartStuDetailInfo.getExamId())).unique();
			if (unique == null) {
				//没有找到,添加
				add.add(teacherChartStuDetailInfo);
			} else {
				//已存在，需要更新
				teacherChartStuDetailInfo.setId(unique.getId());
				upDate.add(teacherChartStuDetailInfo);
			}
		}
		addTeacherChartStuDetailList2Db(add);
		upDateTeacherChartStuDetailList(upDate);
	}

	/**
	 * 添加TeacherChartStuDetailInfo到数据库
	 *
	 * @param add
	 */
	public void addTeacherChartStuDetailList2Db(final List<TeacherChartStuDetailInfo> add) {
		// Queues a batch insert on a fresh async session and returns at once.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (add != null) {
					int size = add.size();
				}
				mDaoSession.getTeacherChartStuDetailInfoDao().insertInTx(add);
			}
		});
	}

	/**
	 * 把服务器返回的MQtiExamResultStudentData转换为TeacherChartStuDetailInfo
	 *
	 * @param datas
	 * @return
	 */
	public List<TeacherChartStuDetailInfo> getTeacherChartStuDetailInfos(List<MQtiExamResultStudentData> datas) {
		// Copies nine fields per student result into new entities without ids. A null or empty
		// input yields an empty list.
		int size = 0;
		if (datas != null && datas.size() != 0) {
			size = datas.size();
		}
		List<TeacherChartStuDetailInfo> list = new ArrayList<TeacherChartStuDetailInfo>();
		for (int i = 0; i < size; i++) {
			TeacherChartStuDetailInfo teacherChartStuDetailInfo = new TeacherChartStuDetailInfo();
			MQtiExamResultStudentData mData = datas.get(i);
			teacherChartStuDetailInfo.setExamId(mData.getExamId());
			teacherChartStuDetailInfo.setPaperId(mData.getPaperId());
			teacherChartStuDetailInfo.setClassType(mData.getClassType());
			teacherChartStuDetailInfo.setRightCount(mData.getRightCount());
			teacherChartStuDetailInfo.setDuration(mData.getDuration());
			teacherChartStuDetailInfo.setStudentName(mData.getStudentName());
			teacherChartStuDetailInfo.setStudentId(mData.getStudentId());
			teacherChartStuDetailInfo.setYear(mData.getYear());
			teacherChartStuDetailInfo.setQuestionCount(mData.getQuestionCount());
			list.add(teacherChartStuDetailInfo);
		}
		return list;
	}

	/**
	 * 把TeacherChartStuDetailInfo转换为MQtiExamResultStudentData
	 *
	 * @param teacherChartStuDetailInfos
	 * @return
	 */
	public List<MQtiExamResultStudentData> getMQtiExamResultStudentDatas(List<TeacherChartStuDetailInfo> teacherChartStuDetailInfos) {
		// Reverse of getTeacherChartStuDetailInfos over the same nine fields; the stored id is not
		// carried across.
		int size = 0;
		if (teacherChartStuDetailInfos != null && teacherChartStuDetailInfos.size() != 0) {
			size = teacherChartStuDetailInfos.size();
		}
		List<MQtiExamResultStudentData> list = new ArrayList<MQtiExamResultStudentData>();
		for (int i = 0; i < size; i++) {
			TeacherChartStuDetailInfo info = teacherChartStuDetailInfos.get(i);
			MQtiExamResultStudentData mData = new MQtiExamResultStudentData();
			mData.setRightCount(info.getRightCount());
			mData.setClassType(info.getClassType());
			mData.setDuration(info.getDuration());
			mData.setStudentName(info.getStudentName());
			mData.setStudentId(info.getStudentId());
			mData.setPaperId(info.getPaperId());
			mData.setExamId(info.getExamId());
			mData.setYear(info.getYear());
			mData.setQuestionCount(info.getQuestionCount());
			list.add(mData);
		}
		return list;
	}

    /*********************************
     *根据QuestionID来确定的AllStudent
     ***************************/

	/**
	 * 查询所有的TeacherOneQuestionAllStudentInfo
	 */
	public List<TeacherOneQuestionAllStudentInfo> queryTeacherOneQuestionAllStudentListLoadAll() {
		// loadAll reads every stored row across all exams and questions.
		List<TeacherOneQuestionAllStudentInfo> list = mDaoSession.getTeacherOneQuestionAllStudentInfoDao().
				loadAll();
		return list;
	}

	/**
	 * 根据Exam——id和Question——id查询所有的TeacherOneQuestionAllStudentInfo
	 */
	public List<TeacherOneQuestionAllStudentInfo> queryTeacherOneQuestionAllStudentListByQuestionId(String examId, String questionId) {
		// Both ids are compared as the String values passed in. The result lists the stored
		// per-student rows for that one question of that exam, or is empty when none are stored.
		Query<TeacherOneQuestionAllStudentInfo> build = mDaoSession.getTeacherOneQuestionAllStudentInfoDao().
				queryBuilder().where(TeacherOneQuestionAllStudentInfoDao.Properties.ExamId.eq(examId)
				, TeacherOneQuestionAllStudentInfoDao.Properties.QuestionId.eq(questionId)).build();

		List<TeacherOneQuestionAllStudentInfo> list = build.list();
		return list;
	}

	/**
	 * 更新TeacherOneQuestionAllStudentInfo的信息
	 *
	 * @param list
	 */
	public void upDateTeacherOneQuestionAllStudentList(final List<TeacherOneQuestionAllStudentInfo> list) {
		// Batch update by primary key, queued asynchronously; the ids come from
		// syncTeacherOneQuestionAllStudentList.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getTeacherOneQuestionAllStudentInfoDao().updateInTx(list);
			}
		});
	}

	/**
	 * 同步TeacherOneQuestionAllStudentInfo
	 */
	public void syncTeacherOneQuestionAllStudentList(final List<TeacherOneQuestionAllStudentInfo> list) {
		// A row is keyed by the triple of exam id, question id and student id. The lookups run
		// synchronously on the caller's thread, and matches take over the stored key before being
		// queued for update.
		List<TeacherOneQuestionAllStudentInfo> add;
		add = new ArrayList<>();
		List<TeacherOneQuestionAllStudentInfo> upDate;
		upDate = new ArrayList<>();
		TeacherOneQuestionAllStudentInfoDao teacherOneQuestionAllStudentInfoDao = mDaoSession.getTeacherOneQuestionAllStudentInfoDao();
		for (int i = 0; i < list.size(); i++) {
			TeacherOneQuestionAllStudentInfo teacherOneQuestionAllStudentInfo = list.get(i);
			TeacherOneQuestionAllStudentInfo unique = teacherOneQuestionAllStudentInfoDao.queryBuilder().
					where(TeacherOneQuestionAllStudentInfoDao.Properties.ExamId.eq(teacherOneQuestionAllStudentInfo.getExamId()),
							TeacherOneQuestionAllStudentInfoDao.Properties.QuestionId.eq(teacherOneQuestionAllStudentInfo.getQuestionId()),
							TeacherOneQuestionAllStudentInfoDao.Properties.StudentId.eq(teacherOneQuestionAllStudentInfo.getStudentId())).unique();
			if (unique == null) {
				//没有找到,添加
				add.add(teacherOneQuestionAllStudentInfo);
			} else {
				//已存在，需要更新
				teacherOneQuestionAllStudentInfo.set_id(unique.get_id());
				upDate.add(teacherOneQuestionAllStudentInfo);
			}
		}
		addTeacherOneQuestionAllStudentList2Db(add);
		upDateTeacherOneQuestionAllStudentList(upDate);
	}

	/**
	 * 添加TeacherOneQuestionAllStudentInfo到数据库
	 *
	 * @param add
	 */
	public void addTeacherOneQuestionAllStudentList2Db(final List<TeacherOneQuestionAllStudentInfo> add) {
		// Queues a batch insert on a fresh async session and returns at once.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (add != null) {
					int size = add.size();
				}
				mDaoSession.getTeacherOneQuestionAllStudentInfoDao().insertInTx(add);
			}
		});
	}

	/**
	 * 把服务器返回的MQtiExamResultQuestionDetailData转换为TeacherOneQuestionAllStudentInfo
	 *
	 * @param datas
	 * @return
	 */
	public List<TeacherOneQuestionAllStudentInfo> getTeacherOneQuestionAllStudentInfos(List<MQtiExamResultQuestionDetailData> datas) {
		// Copies eight fields per record into new entities without a key. A null or empty input
		// yields an empty list.
		int size = 0;
		if (datas != null && datas.size() != 0) {
			size = datas.size();
		}
		List<TeacherOneQuestionAllStudentInfo> list = new ArrayList<TeacherOneQuestionAllStudentInfo>();
		for (int i = 0; i < size; i++) {
			TeacherOneQuestionAllStudentInfo info = new TeacherOneQuestionAllStudentInfo();
			MQtiExamResultQuestionDetailData mData = datas.get(i);
			info.setQuestionId(mData.getQuestionId());
			info.setYear(mData.getYear());
			info.setStudentName(mData.getStudentName());
			info.setClassType(mData.getClassType());
			info.setPortrait(mData.getPortrait());
			info.setExamId(mData.getExamId());
			info.setState(mData.getState());
			info.setStudentId(mData.getStudentId());
			list.add(info);
		}
		return list;
	}

	/**
	 * 把TeacherOneQuestionAllStudentInfo转换为MQtiExamResultQuestionDetailData
	 *
	 * @param infos
	 * @return
	 */
	public List<MQtiExamResultQuestionDetailData> getMQtiExamResultQuestionDetailDatas(List<TeacherOneQuestionAllStudentInfo> infos) {
		// Reverse of getTeacherOneQuestionAllStudentInfos over the same eight fields; _id is not
		// carried across.
		int size = 0;
		if (infos != null && infos.size() != 0) {
			size = infos.size();
		}
		List<MQtiExamResultQuestionDetailData> list = new ArrayList<MQtiExamResultQuestionDetailData>();
		for (int i = 0; i < size; i++) {
			TeacherOneQuestionAllStudentInfo info = infos.get(i);
			MQtiExamResultQuestionDetailData mData = new MQtiExamResultQuestionDetailData();
			mData.setClassType(info.getClassType());
			mData.setStudentName(info.getStudentName());
			mData.setStudentId(info.getStudentId());
			mData.setExamId(info.getExamId());
			mData.setYear(info.getYear());
			mData.setPortrait(info.getPortrait());
			mData.setQuestionId(info.getQuestionId());
			mData.setState(info.getState());
			list.add(mData);
		}
		return list;
	}

    /*********************************
     * 根据Exam ID确定One Exam所有题的一个学生的结果
     *
     *****/

	/**
	 * 查询所有的TeacherOneExamOneStudentDetailInfo
	 */
	public List<TeacherOneExamOneStudentDetailInfo> queryTeacherOneExamOneStudentDetailListLoadAll() {
		// loadAll reads every stored row across all exams and students.
		List<TeacherOneExamOneStudentDetailInfo> list = mDaoSession.getTeacherOneExamOneStudentDetailInfoDao().
				loadAll();
		return list;
	}

	/**
	 * 根据Exam——id和学生id查询所有的TeacherOneExamOneStudentDetailInfo
	 */
	public List<TeacherOneExamOneStudentDetailInfo> queryTeacherOneExamOneStudentDetailListByExamId(String examId, String studentId) {
		// The studentId argument is compared against the CustomerId column. That is the same
		// column syncTeacherOneExamOneStudentDetailList uses to key a student's rows.
		Query<TeacherOneExamOneStudentDetailInfo> build = mDaoSession.getTeacherOneExamOneStudentDetailInfoDao().
				queryBuilder().where(TeacherOneExamOneStudentDetailInfoDao.Properties.ExamId.eq(examId)
				, TeacherOneExamOneStudentDetailInfoDao.Properties.CustomerId.eq(studentId)).build();

		List<TeacherOneExamOneStudentDetailInfo> list = build.list();
		return list;
	}

	/**
	 * 更新TeacherOneExamOneStudentDetailInfo的信息
	 *
	 * @param list
	 */
	public void upDateTeacherOneExamOneStudentDetailList(final List<TeacherOneExamOneStudentDetailInfo> list) {
		// Batch update by primary key, queued asynchronously; the keys come from
		// syncTeacherOneExamOneStudentDetailList.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (list != null) {
					int size = list.size();
				}
				mDaoSession.getTeacherOneExamOneStudentDetailInfoDao().updateInTx(list);
			}
		});
	}

	/**
	 * 同步TeacherOneExamOneStudentDetailInfo
	 */
	public void syncTeacherOneExamOneStudentDetailList(final List<TeacherOneExamOneStudentDetailInfo> list) {
		// A row is keyed by exam id, customer id and question id, giving one row per question for
		// each student in an exam. The lookups run synchronously, and matches take over the stored
		// _id before being queued for update.
		List<TeacherOneExamOneStudentDetailInfo> add;
		add = new ArrayList<>();
		List<TeacherOneExamOneStudentDetailInfo> upDate;
		upDate = new ArrayList<>();
		TeacherOneExamOneStudentDetailInfoDao teacherOneExamOneStudentDetailInfoDao = mDaoSession.getTeacherOneExamOneStudentDetailInfoDao();
		for (int i = 0; i < list.size(); i++) {
			TeacherOneExamOneStudentDetailInfo teacherOneExamOneStudentDetailInfo = list.get(i);
			TeacherOneExamOneStudentDetailInfo unique = teacherOneExamOneStudentDetailInfoDao.queryBuilder().
					where(TeacherOneExamOneStudentDetailInfoDao.Properties.ExamId.eq(teacherOneExamOneStudentDetailInfo.getExamId()),
							TeacherOneExamOneStudentDetailInfoDao.Properties.CustomerId.eq(teacherOneExamOneStudentDetailInfo.getCustomerId()),
							TeacherOneExamOneStudentDetailInfoDao.Properties.QuestionId.eq(teacherOneExamOneStudentDetailInfo.getQuestionId())).unique();
			if (unique == null) {
				//没有找到,添加
				add.add(teacherOneExamOneStudentDetailInfo);
			} else {
				//已存在，需要更新
				teacherOneExamOneStudentDetailInfo.set_id(unique.get_id());
				upDate.add(teacherOneExamOneStudentDetailInfo);
			}
		}
		addTeacherOneExamOneStudentDetailList2Db(add);
		upDateTeacherOneExamOneStudentDetailList(upDate);
	}

	/**
	 * 添加TeacherOneExamOneStudentDetailInfo到数据库
	 *
	 * @param add
	 */
	public void addTeacherOneExamOneStudentDetailList2Db(final List<TeacherOneExamOneStudentDetailInfo> add) {
		// Queues a batch insert on a fresh async session and returns at once.
		mDaoSession.startAsyncSession().runInTx(new Runnable() {
			@Override
			public void run() {
				if (add != null) {
					int size = add.size();
				}
				mDaoSession.getTeacherOneExamOneStudentDetailInfoDao().insertInTx(add);
			}
		});
	}

	/**
	 * 把服务器返回的MQtiExamResultStudentDetailData转换为TeacherOneExamOneStudentDetailInfo
	 *
	 * @param datas
	 * @return
	 */
	public List<TeacherOneExamOneStudentDetailInfo> getTeacherOneExamOneStudentDetailInfos(List<MQtiExamResultStudentDetailData> datas) {
		// Copies eight fields per record, including the customer id later used as the student
		// filter, into new entities without a key. A null or empty input yields an empty list.
		int size = 0;
		if (datas != null && datas.size() != 0) {
			size = datas.size();
		}
		List<TeacherOneExamOneStudentDetailInfo> list = new ArrayList<TeacherOneExamOneStudentDetailInfo>();
		for (int i = 0; i < size; i++) {
			TeacherOneExamOneStudentDetailInfo info = new TeacherOneExamOneStudentDetailInfo();
			MQtiExamResultStudentDetailData mData = datas.get(i);
			info.setQuestionId(mData.getQuestionId());
			info.setExamId(mData.getExamId());
			info.setState(mData.getState());
			info.setPaperId(mData.getPaperId());
			info.setCustomerId(mData.getCustomerId());
			info.setExamRanking(mData.getExamRanking());
			info.setTitleText(mData.getTitleText());
			info.setVoiceUrl(mData.getVoiceUrl());
			list.add(info);
		}
		return list;
	}

	/**
	 * 把TeacherOneExamOneStudentDetailInfo转换为MQtiExamResultStudentDetailData
	 *
	 * @param infos
	 * @return
	 */
	public List<MQtiExamResultStudentDetailData> getMQtiExamResultStudentDetailDatas(List<TeacherOneExamOneStudentDetailInfo> infos) {
		// Reverse of getTeacherOneExamOneStudentDetailInfos over the same eight fields; _id is not
		// carried across.
		int size = 0;
		if (infos != null && infos.size() != 0) {
			size = infos.size();
		}
		List<MQtiExamResultStudentDetailData> list = new ArrayList<MQtiExamResultStudentDetailData>();
		for (int i = 0; i < size; i++) {
			TeacherOneExamOneStudentDetailInfo info = infos.get(i);
			MQtiExamResultStudentDetailData mData = new MQtiExamResultStudentDetailData();
			mData.setExamId(info.getExamId());
			mData.setTitleText(info.getTitleText());
			mData.setQuestionId(info.getQuestionId());
			mData.setState(info.getState());
			mData.setCustomerId(info.getCustomerId());
			mData.setPaperId(info.getPaperId());
			mData.setExamRanking(info.getExamRanking());
			mData.setVoiceUrl(info.getVoiceUrl());
			list.add(mData);
		}
		return list;
	}
}
