/*
 * Static helpers shared across the app. They provide a shared thread pool and a main-thread
 * Handler for moving work off and onto the UI thread, and one reused Toast. They also do date
 * arithmetic around a base date kept in SharePrefUtil under a single key, and rewrite exam sheet
 * image and voice URLs. Pinyin conversion goes through pinyin4j, and FlatBuffers-backed records
 * are converted into app model lists. All static fields are shared by every caller.
 * getCurrentToDateTime and getNextOrBackNewDate read and write the same stored date, so calling
 * one changes what the other starts from.
 */
package com.jalreza.teacher.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.gson.Gson;
import com.jalreza.flat.system.ClassStudentData;
import com.jalreza.flat.system.MediaData;
import com.jalreza.flat.system.QtiExamData;
import com.jalreza.flat.system.QtiExamStudentSheetData;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.model.ContactsInfo;
import com.jalreza.teacher.common.model.FavoritesReq;
import com.jalreza.teacher.common.model.HomeDBparams;
import com.jalreza.teacher.common.model.HomeListReq;
import com.jalreza.teacher.common.model.HomePagePraInfo;
import com.jalreza.teacher.common.model.MediaDataInfo;
import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.entity.DataServiceReq;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.manager.LoginCacheManager;
import com.jalreza.util.JavaToFlat;
import com.jalreza.util.JavaToFlats;
import com.jalreza.util.StringUtil;
import com.jalreza.util.ToFlat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class CommonUtils {
    /**
     * Cached pool behind runInThread. It creates threads on demand and reuses idle ones, so
     * submitted tasks run concurrently and in no fixed order.
     */
    private static ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper when the class loads, so runOnUIThread can post work to the UI
     * thread from any thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Toast shared by every showToast call. Successive calls reuse it and only change its
     * text, rather than creating a new toast each time.
     */
    private static Toast toast;
    /**
     * Created lazily and shared by both pinyin methods. Each of them sets the case and tone type
     * on every call before converting.
     */
    private static HanyuPinyinOutputFormat format;


    public static void runInThread(Runnable pRunnable) {
        threadPool.execute(pRunnable);
    }

    /**
     * 获取当前的时间
     *
     * @return
     */
    public static String getCurrentTime() {
        // A new formatter is built on each call. SimpleDateFormat keeps mutable state, so a
        // per-call instance keeps calls from different threads independent. The output is 24-hour
        // time such as 14:05:09.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String temp = formatter.format(curDate);
        return temp;
    }

    /**
     * 把日期格式化为年月日字符串
     * 日期为空时取当前时间，并存入缓存
     *
     * @return
     */
    public static String getCurrentToDateTime(Context context, Date date) {
        // A null date is replaced by the current time and also saved under FIRSTCURRENTTIMEDATE.
        // getNextOrBackNewDate starts from that key, so this call resets the base date used for
        // later day shifts.
        if (date == null) {
            date = new Date();
            SharePrefUtil.create(context).saveObj("FIRSTCURRENTTIMEDATE", date);
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * 页面页面的跳转
     */
    public static void startActivity(Context context, String temp, Class cls, Object object) {
        Intent intent = new Intent(context, cls);
        // The extra is cast to String, so object must be a String or null; any other type throws
        // ClassCastException.
        intent.putExtra(temp, (String) object);
        context.startActivity(intent);
    }

    /**
     * 获得服务器IP和端口号
     *
     * @param context
     * @return
     */
    public static DataServiceReq getServerPort(Context context) {
        return (DataServiceReq) ACache.get(context).getAsObject("DataServiceReqIpAndPort");
    }

    /**
     * 获得当前用户的信息
     *
     * @param context
     * @return
     */
    public static LoginEntity getUserData(Context context) {
        // The user is read from MyApplication; the context argument plays no part in the result.
        return MyApplication.getCurrentUser();
    }

    public static void showToast(final Context context,final  String str) {
        // Posted to the main thread so a toast can be requested from worker threads.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if(toast == null) {
                    // Only the first call creates the toast, and it uses the application context
                    // so no Activity is held. Later calls reuse it with their own text.
                    toast = Toast.makeText(context.getApplicationContext().getApplicationContext(), str, Toast.LENGTH_SHORT);
                }
                toast.setText(str);
                toast.show();
            }
        });
    }

    public static void runOnUIThread(Runnable r) {
        // This always posts, so even a call made on the UI thread runs the runnable later, after
        // the current message has been handled.
        mHandler.post(r);
    }

    public static void setWindowAlpha(Context mContext, float alpha) {
        // mContext must be an Activity. The alpha, from 0 (transparent) to 1 (opaque), applies to
        // that whole window.
        WindowManager.LayoutParams params = ((Activity)mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity)mContext).getWindow().setAttributes(params);
    }
    /**
     * 从缓存的日期（取零点）前后移动若干天，并把结果存回缓存
     * @return
     */
    public static Date getNextOrBackNewDate(Context context, int num) {
        // Starts from the stored base date, or from now if none is stored. It truncates that date
        // to midnight, shifts it by num days and saves the result back. Successive calls therefore
        // add up: calling with 1 twice lands two days after the base, and calling with -1 then
        // moves one day back.
        Date currDate = (Date)SharePrefUtil.create(context).getObj("FIRSTCURRENTTIMEDATE");
        if(currDate == null) currDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, num);
        currDate = calendar.getTime();
        SharePrefUtil.create(context).saveObj("FIRSTCURRENTTIMEDATE", currDate);
        return currDate;
    }

    public static Date getNewDate(Date currDate, Integer num) {
        // Same truncation and shift as getNextOrBackNewDate, but nothing is stored. A null date
        // gives null, and a null num gives midnight of the same day.
        if(currDate == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if(num != null) calendar.add(Calendar.DAY_OF_MONTH, num);
        return calendar.getTime();
    }

    public static Date getCurrentTimeZero(Date currDate) {
        // Only hours, minutes and seconds are cleared, so any milliseconds in the input stay in
        // the result.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    public static Date getToDayTimeZero(Date currDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Truncated like getCurrentTimeZero and then moved one day on, giving the midnight that
        // ends the given day. Milliseconds are likewise kept.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static String getClassTypeKey(Context context) {
        // Per-user key made of the login name followed by ClassType. getUserData must not return
        // null here.
        return getUserData(context).getLoginName() + "ClassType";
    }

    public static boolean isChoiceTopic(QtiExamStudentSheetInfo sheetInfo) {
        String type = sheetInfo.getQuestionType();
        // True only for the radio and check types; a null type gives false.
        return "radio".equals(type) || "check".equals(type);
    }

    public static boolean getMeadioPermissons(Context context) {
        String isCanMeadio = SharePrefUtil.create(context).getString("PERMISSIONS_OK", "");
        // True only when the stored string equals the key name itself. A missing entry reads as
        // empty and gives false.
        if ("PERMISSIONS_OK".equals(isCanMeadio)) return true;
        return false;
    }

    /**
     * 把背景图url中的detail替换为draw，得到解析图url，用于查看解析图
     *
     * @param examsheetUrl
     * @return
     */
    public static String getDrawUrl(String examsheetUrl) {
        // Swaps the last detail segment for draw; for example, a path ending in exam/detail/5.png
        // becomes exam/draw/5.png. The url must contain detail, otherwise lastIndexOf returns -1
        // and substring throws StringIndexOutOfBoundsException.
        int index = examsheetUrl.lastIndexOf("detail");
        String examSheetWay = examsheetUrl.substring(index, examsheetUrl.length());
        examSheetWay = examSheetWay.replace("detail", "draw");
        String examsheetUrlTemp = examsheetUrl.substring(0, index);
        String examsheetUrlNew = examsheetUrlTemp + examSheetWay;
        return examsheetUrlNew;
    }

    public static String current2Json(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        return json;
    }

    public static List<HomePagePraInfo> qtiExamData2Info(List<QtiExamData> qtiExamDatas, Context context) {
        List<HomePagePraInfo> homePagePraInfos;
        LoginEntity loginEntity = CommonUtils.getUserData(context);
        // Falls back to the login cache when the application holds no user. If both give null,
        // getUserId throws, the exception is caught, and every record gets userId 0.
        if(loginEntity == null) loginEntity = LoginCacheManager.instance().getUserData(context);
        long userId = 0;
        try {
            userId = loginEntity.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null input list gives an empty result list, not null.
        int len = qtiExamDatas == null ? 0 : qtiExamDatas.size();
        QtiExamData qtiExamData;
        HomePagePraInfo homePagePraInfo;
        homePagePraInfos = new ArrayList<>();
        for(int i = 0; i < len; i++) {
            qtiExamData = qtiExamDatas.get(i);
            homePagePraInfo = new HomePagePraInfo();
            homePagePraInfo.setExamId(JavaToFlats.toLong(qtiExamData.examId()));
            homePagePraInfo.setExamName(qtiExamData.examName());
            homePagePraInfo.setCreatorId(JavaToFlats.toLong(qtiExamData.creatorId()));
            homePagePraInfo.setCreatorName(qtiExamData.creatorName());
            homePagePraInfo.setBody(qtiExamData.body());
            homePagePraInfo.setExamType(qtiExamData.examType());
            homePagePraInfo.setYear(qtiExamData.year());
            homePagePraInfo.setGradeType(qtiExamData.gradeType());
            homePagePraInfo.setClassType(qtiExamData.classType());
            homePagePraInfo.setSubjectType(qtiExamData.subjectType());
            homePagePraInfo.setFinished(JavaToFlats.toBoolean(qtiExamData.isFinished()));
            homePagePraInfo.setUseCard(JavaToFlats.toBoolean(qtiExamData.useCard()));
            homePagePraInfo.setProgress(qtiExamData.progress());
            homePagePraInfo.setGrade(qtiExamData.grade());
            homePagePraInfo.setChapterId(qtiExamData.chapterId());
            homePagePraInfo.setSectionId(qtiExamData.sectionId());
            homePagePraInfo.setChapterName(qtiExamData.chapterName());
            homePagePraInfo.setSectionName(qtiExamData.sectionName());
            homePagePraInfo.setKnowledge(qtiExamData.knowledge());
            homePagePraInfo.setState(JavaToFlat.toInteger(qtiExamData.state()));
            homePagePraInfo.setExamState(qtiExamData.examState());
            homePagePraInfo.setPaperIdStr(qtiExamData.paperIdStr());
            homePagePraInfo.setStartTime(qtiExamData.startTime());
            homePagePraInfo.setReviewOther(qtiExamData.reviewOther());
            homePagePraInfo.setEndTime(qtiExamData.endTime());
            homePagePraInfo.setExaminesWays(qtiExamData.examinesWays());
            homePagePraInfo.setCreateTime(qtiExamData.createTime());
            homePagePraInfo.setQuestionRandom(JavaToFlats.toBoolean(qtiExamData.questionRandom()));
            homePagePraInfo.setChoiseRandom(JavaToFlats.toBoolean(qtiExamData.choiseRandom()));
            homePagePraInfo.setUserId(userId);
            homePagePraInfo.setPaperScoreId(qtiExamData.paperScoreId());
            homePagePraInfo.setExamines(JavaToFlats.toBoolean(qtiExamData.isExamines()));
            List<MediaDataInfo> mediaDatas1 = null;
            MediaDataInfo mediaDataInfo;
            MediaData mediaData;
            // The media list stays null, not empty, when the exam has no media entries.
            int mediaDataLen = qtiExamData.mediaLength();
            if(mediaDataLen != 0) {
                mediaDatas1 = new ArrayList<>();
                for(int m = 0; m < mediaDataLen; m++) {
                    mediaData = qtiExamData.media(m);
                    mediaDataInfo = new MediaDataInfo();
                    mediaDataInfo.setCoverUrl(mediaData.coverUrl());
                    mediaDataInfo.setConvertState(mediaData.convertState());
                    mediaDataInfo.setTitle(mediaData.title());
                    mediaDataInfo.setMediaUrl(mediaData.mediaUrl());
                    mediaDataInfo.setDuration(mediaData.duration());
                    mediaDatas1.add(mediaDataInfo);
                }
            }
            homePagePraInfo.setMediaData(mediaDatas1);
            homePagePraInfos.add(homePagePraInfo);
        }
        return homePagePraInfos;
    }

    /**
     * 检测网络连接是否正常
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * 首页的对象到homeDB对象的转化
     * @param homePagePraInfo
     * @return
     */
    public static HomeDBparams homeList2DBParams(HomeListReq homePagePraInfo) {
        HomeDBparams homeDBparams = new HomeDBparams();
        homeDBparams.setStart(homePagePraInfo.getStart());
        homeDBparams.setEnd(homePagePraInfo.getEnd());
        homeDBparams.setStartTime(homePagePraInfo.getStartTime());
        homeDBparams.setEndTime(homePagePraInfo.getEndTime());
        homeDBparams.setClassType(homePagePraInfo.getClassType());
        return homeDBparams;
    }

    public static String getVoiceUrl(String voiceUrl) {
        // Example: host:8465/appServer/images/exam/detail/12.png gives number 12. The tail
        // detail/12.png becomes voice/12/12.png, and dropping the port and images path leaves the
        // prefix host/exam/. Finally the file name is replaced, giving host/exam/voice/12/1.mp3.
        // The url needs a slash, a later dot and the word detail, or substring throws.
        int lineIndex = voiceUrl.lastIndexOf("/");              // lastIndexOf() 返回指定的字符最后在字符串中出现的位置。如果子字符串在字符串中没有出现，则返回 -1
        int indexPoit = voiceUrl.lastIndexOf(".");
        String number = voiceUrl.substring(lineIndex + 1, indexPoit);
        int index = voiceUrl.lastIndexOf("detail");
        String examSheetWay = voiceUrl.substring(index, voiceUrl.length());
        examSheetWay = examSheetWay.replace("detail", "voice/" + number);
        String examsheetUrlTemp = voiceUrl.substring(0, index);
        examsheetUrlTemp = examsheetUrlTemp.replace(":8465/appServer/images", "");
        String examsheetUrlNew = examsheetUrlTemp + examSheetWay;
        lineIndex = examsheetUrlNew.lastIndexOf("/");              // lastIndexOf() 返回指定的字符最后在字符串中出现的位置。如果子字符串在字符串中没有出现，则返回 -1
        examsheetUrlNew = examsheetUrlNew.substring(0, lineIndex + 1);
        examsheetUrlNew = examsheetUrlNew + "1.mp3";
        return examsheetUrlNew;
    }

    /**
     * 获取字符串长度，多字节字符（如中文）计为2位，结果除以2向上取整
     * @param value 指定的字符串
     * @return 字符串的长度
     */
    public static int getLength(String value) {
        // Every char is counted once, and once more when its default-charset encoding takes more
        // than one byte; the total is then halved, rounding up. So ab中 gives 3 + 1 = 4 and then 2,
        // and a中 gives 3 and then 2.
        int valueLength = value.length();
        for (int i = 0; i < value.length(); i++) {
            /* 多字节字符再多计1位 */
            if (String.valueOf(value.charAt(i)).getBytes().length > 1) {
                valueLength++;
            }
        }
        if(valueLength % 2 == 0) {
            valueLength = valueLength / 2;
        }else{
            valueLength = valueLength / 2 + 1;
        }
        return valueLength;
    }
    public static String getTitle(String name) {
        int index;
        String title = "";
        // Keeps the text after the first 课堂练习, or failing that after the first 课后练习; both markers
        // are four characters long. A marker at the very end keeps the whole name, and a name with
        // neither marker gives an empty title. For example, 数学课堂练习第一课 gives 第一课.
        index = name.indexOf("课堂练习");
        if (index != -1) {
            title = name.substring(index + 4);
            if(TextUtils.isEmpty(title)) {
                title = name;
            }
        } else {
            index = name.indexOf("课后练习");
            if (index != -1) {
                title = name.substring(index + 4);
                if(TextUtils.isEmpty(title)) {
                    title = name;
                }
            }
        }

        // 如果标题超过14个字就后面加...
        if(title.length() > 14) {
            title = title.substring(0, 14) + "...";
        }
        return title;
    }

    /**
     * 构建收藏/优秀答卷的请求
     * @return
     */
    public static int createStudentSheetFavAndBestReq(FlatBufferBuilder builder, FavoritesReq studentSheetFavAndBestReq) {
        // Passes the request fields to ToFlat in the order it expects and returns the int it
        // produces for the builder.
        return ToFlat.createStudentSheetFavAndBestReq(builder, studentSheetFavAndBestReq.getExamId(),
                studentSheetFavAndBestReq.getPaperId(), studentSheetFavAndBestReq.getQuestionId(),
                studentSheetFavAndBestReq.getStudentId(), studentSheetFavAndBestReq.getLoginUserId(),
                studentSheetFavAndBestReq.getType(), studentSheetFavAndBestReq.getWord(),
                studentSheetFavAndBestReq.getSheetUrl());
    }

    public static List<QtiExamStudentSheetInfo> qtiSheetData2Info(List<QtiExamStudentSheetData> studentSheetDatas) {
        List<QtiExamStudentSheetInfo> sheetInfos = null;
        QtiExamStudentSheetData qtiExamStudentSheetData;
        QtiExamStudentSheetInfo qtiExamStudentSheetInfo;
        // A null or empty input returns null, unlike qtiExamData2Info, which returns an empty
        // list.
        int sheetLen = studentSheetDatas == null ? 0 : studentSheetDatas.size();
        if(sheetLen != 0) {
            sheetInfos = new ArrayList<>();
            for(int m = 0; m < studentSheetDatas.size(); m++) {
                qtiExamStudentSheetData = studentSheetDatas.get(m);
                qtiExamStudentSheetInfo = new QtiExamStudentSheetInfo();
                qtiExamStudentSheetInfo.setExamid(JavaToFlats.toLong(qtiExamStudentSheetData.examId()));
                qtiExamStudentSheetInfo.setPaperId(JavaToFlats.toLong(qtiExamStudentSheetData.paperId()));
                qtiExamStudentSheetInfo.setQuestionId(JavaToFlats.toLong(qtiExamStudentSheetData.questionId()));
                qtiExamStudentSheetInfo.setQuestionType(qtiExamStudentSheetData.questionType());
                qtiExamStudentSheetInfo.setQuestionNo(JavaToFlats.toInteger(qtiExamStudentSheetData.questionNo()));
                qtiExamStudentSheetInfo.setStudentId(JavaToFlats.toLong(qtiExamStudentSheetData.studentId()));
                qtiExamStudentSheetInfo.setStudentName(qtiExamStudentSheetData.studentName());
                qtiExamStudentSheetInfo.setStudentLoginName(qtiExamStudentSheetData.studentLoginName());
                qtiExamStudentSheetInfo.setStudentClass(qtiExamStudentSheetData.studentClass());
                // The result string is parsed by getResult, so a non-numeric value is stored as
                // -1.
                qtiExamStudentSheetInfo.setResult(CommonUtils.getResult(qtiExamStudentSheetData.result()));
                qtiExamStudentSheetInfo.setRightOrWrong(JavaToFlats.toBoolean(qtiExamStudentSheetData.rightOrWrong()));
                qtiExamStudentSheetInfo.setSheetUrl(qtiExamStudentSheetData.sheetUrl());
                qtiExamStudentSheetInfo.setWholeSheetUrl(qtiExamStudentSheetData.wholeSheetUrl());
                qtiExamStudentSheetInfo.setSheetUrlDraw(qtiExamStudentSheetData.sheetUrlDraw());
                qtiExamStudentSheetInfo.setVoiceUrl(qtiExamStudentSheetData.voiceUrl());
                qtiExamStudentSheetInfo.setFav(JavaToFlats.toBoolean(qtiExamStudentSheetData.isFav()));
                qtiExamStudentSheetInfo.setBest(JavaToFlats.toBoolean(qtiExamStudentSheetData.isBest()));
                qtiExamStudentSheetInfo.setQuestionScore(qtiExamStudentSheetData.questionScore());
                sheetInfos.add(qtiExamStudentSheetInfo);
            }
        }
        return sheetInfos;
    }

    public static long getResult(String result) {
        // Returns -1 when parsing fails, which includes null, decimals and blank text. For
        // example, 85 gives 85 but 8.5 gives -1.
        long ret = -1;
        try {
            ret = Long.valueOf(result);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 取url中最后一个/与最后一个.之间的部分作为题目id，取不到返回-1
     * @param url
     * @return
     */
    public static long drawUrl2QuestionId(String url) {
        // Takes the text between the last slash and the last dot, so a path ending in draw/37.png
        // gives 37. The result is -1 when either the slash or the dot is missing.
        long questionId = -1;
        int inLine = url.lastIndexOf("/");
        int dotIndex = url.lastIndexOf(".");
        if(inLine != -1 && dotIndex != -1) {
            String questIdStr = url.substring(inLine + 1, dotIndex);
            questionId = JavaToFlats.toLong(questIdStr);
        }
        return questionId;
    }

    public static long recordUrl2QuestionId(String sheetUrl) {
        // Takes the second-to-last path segment. For voice/37/1.mp3, the first cut leaves voice/37
        // and the second yields 37. The url needs at least one slash, since subSequence(0, -1)
        // throws.
        int inLine = sheetUrl.lastIndexOf("/");
        String url = (String) sheetUrl.subSequence(0, inLine);
        inLine = url.lastIndexOf("/");
        String questionId = (String) url.subSequence(inLine + 1, url.length());
        return JavaToFlats.toLong(questionId);
    }

    /**
     * 获取屏幕的宽
     * @param context
     * @return
     */
    public static int getDeviceWidth(Activity context){
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * 获取屏幕的高
     * @param context
     * @return
     */
    public static int getDeviceHeight(Activity context){
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static Bitmap drawableToBitmap(Drawable pDrawable){
        // Uses the drawable's intrinsic size. createBitmap throws for a drawable that reports no
        // intrinsic size (-1) or a zero width or height.
        int width = pDrawable.getIntrinsicWidth();
        int height = pDrawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Opaque drawables need no alpha channel and use the two-byte RGB_565 format; every other
        // drawable uses ARGB_8888.
        Bitmap.Config config = pDrawable.getOpacity() != PixelFormat.OPAQUE? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width,height, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so that draw fills it completely.
        pDrawable.setBounds(0, 0, width, height);
        pDrawable.draw(canvas);
        return bitmap;
    }
    // 只保留数字、英文字母和非Latin-1字符
    public static String clearSpecial(String s) {
        if (s ==null) {
            return null;
        }
        char[] chars =s.toCharArray();
        StringBuilder ret=new StringBuilder();
        for(char c : chars){
            // Keeps codes 48-57 (digits), 65-90 and 97-122 (ASCII letters), and anything above
            // 255. So 张 三-1 becomes 张三1, with the space and hyphen dropped.
            if ((c>47 && c<58)||(c>64 && c<91)||(c>96 && c<123) || c<0 || c>255) {
                ret.append(c);
            }
        }
        return ret.toString();
    }

    /**
     * 汉子转拼音
     * @param hanZi
     * @return
     */
    public static String hanZiToPinyin(String hanZi) {
        // Special characters and spaces are removed first, and if nothing is left the result is #.
        // Otherwise Chinese characters become uppercase toneless pinyin and Latin letters are
        // uppercased, so 李明 gives LIMING.
        hanZi = clearSpecial(hanZi);
        if(TextUtils.isEmpty(hanZi)) {
            return "#";
        }
        char[] chars = hanZi.toCharArray(); //转化为单个字符
        if(format == null) {
            format = new HanyuPinyinOutputFormat();
        }
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);// 设置大小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 设置声调
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for(char s : chars) {
            // 过滤掉空格
            if (Character.isWhitespace(s)) {
                continue;
            } else if ((Character.toString(s)).matches("[\\u4E00-\\u9FA5]")) {// 匹配中文

                try {
                    // Takes the first reading when a character has several. Any exception from the
                    // lookup is printed, and that character then adds nothing to the result.
                    String s2 = PinyinHelper.toHanyuPinyinStringArray(s, format)[0];// 取该汉字的第一种读音
                    sb.append(s2);
                } catch (Exception badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            } else if (Character.isLetter(s)) {// 处理英文字母
                sb.append(Character.toUpperCase(s));
            } else {// 其它字符原样保留，位于首位时前面加#
                // count tracks the non-whitespace characters processed so far, so only a leading
                // digit or other non-letter gets the # prefix. For example, 3班 gives #3BAN while
                // 班3 gives BAN3.
                if(count == 0) {
                    sb.append("#").append(s);
                } else {
                    sb.append(s);
                }
            }
            count ++;
        }
        return sb.toString();
    }

    public static String hanZiToSimUpperCase(String chinese) {
        chinese = clearSpecial(chinese);
        // Empty cleaned text gives an empty string, not the # that hanZiToPinyin returns.
        if (StringUtil.isEmpty(chinese)) return "";
        // Uppercasing first makes Latin letters upper case, and digits pass through with no #
        // marker, so 3班 gives 3BAN.
        char[] chars = chinese.toUpperCase().toCharArray();
        if(format == null) {
            format = new HanyuPinyinOutputFormat();
        }
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);// 设置大小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 设置声调
        StringBuilder sb = new StringBuilder();
        for (char s : chars) {
            if (Character.toString(s).matches("[\\u4E00-\\u9FA5]")) {// 匹配中文
                try {
                    String s2 = PinyinHelper.toHanyuPinyinStringArray(s, format)[0];// 取该汉字的第一种读音
                    sb.append(s2);
                } catch (Exception badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            } else {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public static List<ContactsInfo> classDta2Contacts(List<ClassStudentData> classStudentDatas) {
        List<ContactsInfo> contactsInfos = null;
        ContactsInfo contactsInfo;
        // A null list gives null; an empty list gives an empty result.
        if(classStudentDatas != null) {
            contactsInfos = new ArrayList<>();
            ClassStudentData studentData;
            for(int n = 0; n < classStudentDatas.size(); n++) {
                studentData = classStudentDatas.get(n);
                contactsInfo = new ContactsInfo();
                contactsInfo.setName(studentData.userName());
                contactsInfo.setPortrait(studentData.portrait());
                contactsInfo.setStudentId(studentData.studentId());
                contactsInfo.setSelector(JavaToFlat.toBoolean(studentData.isChecked()));
                contactsInfos.add(contactsInfo);
            }
        }
        return contactsInfos;
    }

    /**
     * 将字符串转换为long型的（乘以100）
     * @param result
     * @return
     */
    public static long string2Long(String result) {
        // Parses as a double, scales by 100, and truncates toward zero on the cast: 2.5 gives 250
        // and 0.125 gives 12. A parse failure skips the scaling and returns -1.
        double ret = -1;
        try {
            ret = Double.valueOf(result);
            ret *= 100;
        } catch (Exception e) {
        }
        return (long)ret;
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks up the MediaStore image row whose DATA column equals the file's absolute path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // With no matching row, a file that exists is inserted into MediaStore and the
            // insert's URI is returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

}
