/*
 * Shows the signed-in user's profile and lets them replace their portrait. Setup waits for the IM
 * service: initSetting binds it, and onIMServiceConnected runs init, which loads the current user,
 * sets the title, builds the upload address and fills the layout for role 3 (teacher/parent) or
 * role 1 (student). Tapping the photo opens a camera/gallery dialog. Either source goes through a
 * square crop, then the cropped bitmap is saved, previewed, uploaded, and the server's reply is
 * stored as the new portrait. The stored portrait is updated in the login cache and the database,
 * and an EventBus event is posted.
 */
package com.jalreza.teacher.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.service.socket.SocketConstants;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.CircleImageView;
import com.jalreza.teacher.ui.view.SingleChoiceDialog;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.BitmapUtil;
import com.jalreza.teacher.common.constans.EventConstants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description： 基本信息
 */
public class BaseInformationActivity extends BaseActivity implements View.OnClickListener {
    //===============================更换头像控件===================================
    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";

    /* 请求识别码 */
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2;     // 图片裁切标记
    private static ProgressDialog pd;
    protected static Uri tempUri;

    private String resultStr = "";
    private LoginEntity currentUser;
    private TextView tv_baseinfo_account_number;
    private TextView tv_baseinfo_birthday;
    private CircleImageView civ_baseinfo_photo;
    // 账号，家长，老师都是该布局（ll_teacher_baseinfo）
    private TextView tv_baseinfo_realName;
    private TextView tv_baseinfo_sex;
    private TextView tv_baseinfo_scName;
    private LinearLayout ll_teacher_baseinfo;  //老师 家长 编码和姓名
    private LinearLayout ll_stu_baseinfo;  //学生 学校名称

    private TextView tv_stu_baseinfo_class;
    private TextView tv_stu_baseinfo_loginname;
    private TextView tv_stu_baseinfo_number;
    private TextView tv_stu_baseinfo_real_name;
    private TextView tv_stu_baseinfo_scName;
    private TextView tv_stu_baseinfo_sex;
    private CircleImageView civ_stu_baseinfo_photo;
    private MyService myService;

    String urlsf = "";
    int img = 1;
    /**
     * Local path of the cropped image saved by BitmapUtil; setPicToView passes it to the upload.
     */
    private String urlpath;
    /**
     * Portrait upload endpoint built by initArgument; it stays null until the service connects, so
     * an upload depends on init having run.
     */
    private String imgUrl;
//===============================更换头像控件=======================================

    private IMServiceConnector imServiceConnector = new IMServiceConnector() {

        @Override
        public void onIMServiceConnected() {
            // Views and user data are bound only here, after the service binds, so every view
            // field stays null until this callback runs.
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {

        }
    };


    private void init(MyService myService) {
        // Without a service nothing is set up: no title, no views and no upload address.
        if (myService == null) return;
        // Must be set before the calls below, because setMyAppTitle and initArgument dereference
        // currentUser without a null check.
        currentUser = MyApplication.getCurrentUser();
        setMyAppTitle();// 设置标题
        initArgument();
        initViews();
        setListener();
    }

    private void setListener() {
    }


    private void initViews() {  //初始化布局文件
        ll_teacher_baseinfo = (LinearLayout) findViewById(R.id.ll_teacher_baseinfo);
        ll_stu_baseinfo = (LinearLayout) findViewById(R.id.ll_stu_baseinfo);
        // With no user, both layouts stay as inflated and no photo view gets a click listener.
        if (currentUser == null) return;
        // Only roles 3 and 1 bind views; any other role leaves every photo field null and sets no
        // listener, so the avatar flow can never start.
        if (currentUser.getRole() == 3) {  //老师 家长 编码和姓名
            ll_stu_baseinfo.setVisibility(View.GONE);
            ll_teacher_baseinfo.setVisibility(View.VISIBLE);
            civ_baseinfo_photo = (CircleImageView) findViewById(R.id.civ_baseinfo_photo);   //头像
            tv_baseinfo_birthday = (TextView) findViewById(R.id.tv_baseinfo_birthday);   //出生日期
            tv_baseinfo_sex = (TextView) findViewById(R.id.tv_baseinfo_sex);
            tv_baseinfo_scName = (TextView) findViewById(R.id.tv_baseinfo_scName);   //学校名称
            tv_baseinfo_realName = (TextView) findViewById(R.id.iv_baseinfo_realName);
            tv_baseinfo_account_number = (TextView) findViewById(R.id.tv_baseinfo_account_number);   //账号编码
            tv_baseinfo_birthday.setText(currentUser.getYear());
            tv_baseinfo_scName.setText(currentUser.getScName());
            tv_baseinfo_sex.setText(currentUser.getSex());
            tv_baseinfo_realName.setText(currentUser.getUserName());
            tv_baseinfo_account_number.setText(currentUser.getLoginName());

            // Glide shows the default head image only if loading fails; the check below also sets
            // it directly when no portrait address is stored.
            Glide.with(this).load(currentUser.getPortrait()).error(R.mipmap.baseinfo_user_head_photo).into(civ_baseinfo_photo);
            if (TextUtils.isEmpty(currentUser.getPortrait()) || currentUser.getPortrait().length() == 0) {
                civ_baseinfo_photo.setImageResource(R.mipmap.baseinfo_user_head_photo);
            }
            civ_baseinfo_photo.setOnClickListener(this);
        } else if (currentUser.getRole() == 1) {  //学生 学校名称
            ll_stu_baseinfo.setVisibility(View.VISIBLE);
            ll_teacher_baseinfo.setVisibility(View.GONE);
            tv_stu_baseinfo_loginname = (TextView) findViewById(R.id.tv_stu_baseinfo_loginname);
            tv_stu_baseinfo_real_name = (TextView) findViewById(R.id.tv_stu_baseinfo_real_name);
            tv_stu_baseinfo_scName = (TextView) findViewById(R.id.tv_stu_baseinfo_scName);
            tv_stu_baseinfo_class = (TextView) findViewById(R.id.tv_stu_baseinfo_class);
            tv_stu_baseinfo_number = (TextView) findViewById(R.id.tv_stu_baseinfo_number);
            tv_stu_baseinfo_sex = (TextView) findViewById(R.id.tv_stu_baseinfo_sex);
            civ_stu_baseinfo_photo = (CircleImageView) findViewById(R.id.civ_stu_baseinfo_photo);
            tv_stu_baseinfo_loginname.setText(currentUser.getLoginName());
            tv_stu_baseinfo_real_name.setText(currentUser.getUserName());
            tv_stu_baseinfo_scName.setText(currentUser.getScName());
            // Grade and class type are joined with no separator between them.
            tv_stu_baseinfo_class.setText(currentUser.getGrade() + currentUser.getClassType());
            tv_stu_baseinfo_sex.setText(currentUser.getSex());
            Glide.with(this).load(currentUser.getPortrait()).error(R.mipmap.baseinfo_user_head_photo).into(civ_stu_baseinfo_photo);
            if (TextUtils.isEmpty(currentUser.getPortrait()) || currentUser.getPortrait().length() == 0) {
                civ_stu_baseinfo_photo.setImageResource(R.mipmap.baseinfo_user_head_photo);
            }
            civ_stu_baseinfo_photo.setOnClickListener(this);

        }
    }

    private void initArgument() {
        // For example, a user id of 42 gives the base address followed by
        // "upload/?type=portrait&info=42".
        imgUrl = SocketConstants.REQ_ONE_QUESTION_DITAIL + "upload/?type=portrait&info=" + currentUser.getUserId();
    }



    @Override
    protected void onResume() {
        if (myService != null) {
            // Reloads the user from the login cache on each resume, so a portrait changed on
            // another screen is shown here; before the service connects the earlier user object is
            // kept.
            currentUser = myService.getLoginCacheManager().getUserData(this);
        }
        if (currentUser != null) {
            // The photo views are null on the first resume, because init runs later in the service
            // callback; the null checks skip the reload in that case.
            if (currentUser.getRole() == 1 && civ_stu_baseinfo_photo != null) {
                Glide.with(this).load(currentUser.getPortrait()).error(R.mipmap.baseinfo_user_head_photo).into(civ_stu_baseinfo_photo);
            } else if (currentUser.getRole() == 3 && civ_baseinfo_photo != null) {
                Glide.with(this).load(currentUser.getPortrait()).error(R.mipmap.baseinfo_user_head_photo).into(civ_baseinfo_photo);
            }
        }
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        Log.d("BaseInformationActivity", "onCreate: ");
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the service connected in initSetting; currentUser is then cleared so no later
        // callback uses a stale user.
        imServiceConnector.disconnect(this);
        currentUser = null;
    }

    @Override
    protected void initSetting() {
        // Starts the asynchronous bind; the real setup happens in onIMServiceConnected, which is
        // why the other BaseActivity hooks are empty.
        imServiceConnector.connect(this);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_information;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initAdapter() {

    }

    /*
     *设置标题栏
     */
    private void setMyAppTitle() {
        // The two roles differ only in the back icon and the bar colours; other roles leave the
        // bar untouched.
        TopBarView tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        if (currentUser.getRole() == 3) {
            Drawable icon_back = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
            tbv_tittle.initViewsVisible(true, true, false, false, false, false);
            tbv_tittle.setLeftIco(icon_back).setTitleText("基本信息", -1);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else if (currentUser.getRole() == 1) {
            Drawable icon_back1 = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
            tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
            tbv_tittle.initViewsVisible(true, true, false, false, false, false);
            tbv_tittle.setLeftIco(icon_back1).setTitleText("基本信息", -1).setCenterTextColor(R.color.main_text_color);
            tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }


//===============================更换头像方法=======================================

    @Override
    public void onClick(View v) {
        // Only the two photo views register this listener, so any click here means "change
        // avatar".
        Log.d("BaseInformationActivity", "onClick: 点击了更换头像");
        singleDialog();//弹出更换头像对话框
    }

    private void showToastShort(String msg) {
        Toast.makeText(BaseInformationActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    // 弹出更换头像对话框
    public void singleDialog() {
        final String[] strArray = {"拍照", "从相册中选择"};
        SingleChoiceDialog.Builder singleChoiceDialog = new SingleChoiceDialog.Builder(this);
        singleChoiceDialog.addList(strArray)
                .setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
                    @Override
                    public void OnItemClick(String title, int position) {
                        // Positions follow strArray: 0 is the camera, 1 is the gallery.
                        switch (position) {
                            case 0:
                                // 通过相机拍照进行裁切头像
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full photo to a fixed file in the external
                                // storage root; the REQUESTCODE_TAKE branch reads the same path
                                // back.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                                startActivityForResult(intent, REQUESTCODE_TAKE);
                                break;
                            case 1:
                                // 从相册中选择进行裁切头像
                                Intent intentTakePhoto = new Intent(Intent.ACTION_PICK, null);
                                // ACTION_PICK limited to images in the external media store; the
                                // chosen item's Uri comes back as data.getData().
                                intentTakePhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intentTakePhoto, REQUESTCODE_PICK);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }


    // 得到图像并剪切图像
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch checks the result in its own way: the pick branch relies on a caught
        // exception, the camera branch requires RESULT_OK, and the crop branch rejects only 0.
        switch (requestCode) {
            case REQUESTCODE_PICK:// 直接从相册获取
                try {
                    // On a cancelled pick, data is null and getData throws; the catch turns that
                    // into a silent end of the flow.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();// 用户点击取消操作
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                if (resultCode != RESULT_OK) break;
                // Only the fixed file path is read; the camera intent itself returns no image
                // data.
                File temp = new File(Environment.getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                // 0 is RESULT_CANCELED; any other code with non-null data is treated as a finished
                // crop.
                if (resultCode != 0) { // 结果码不等于取消时候
                    if (data != null) {
                        setPicToView(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Crops to a 1:1 ratio at 300×300 pixels. With return-data set, the cropped bitmap comes
        // back inline in the "data" extra, which setPicToView reads, instead of being written to a
        // file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // The inline bitmap is saved as "temphead.jpg" through BitmapUtil, and the returned
            // path is what gets uploaded.
            Bitmap photo = extras.getParcelable("data");
            urlpath = BitmapUtil.saveFile(this, "temphead.jpg", photo);
            // The preview changes at once, before the upload finishes; if the upload fails the
            // view keeps the new picture while the stored portrait stays the old one.
            if (currentUser.getRole() == 1) {
                civ_stu_baseinfo_photo.setImageBitmap(photo);
            } else if (currentUser.getRole() == 3) {
                civ_baseinfo_photo.setImageBitmap(photo);
            }
            updateToServer(urlpath);//上传图片到服务器
        }
    }

    /*
     *将图片文件上传到服务器
     *
     */
    private void updateToServer(String urlpath) {
        // Multipart POST with the image in a part named "file" and a content type of image/jpg.
        RequestParams requestParams = new RequestParams(imgUrl);
        requestParams.setMultipart(true);
        requestParams.addBodyParameter("file", new File(urlpath), "image/jpg");
        x.http().request(HttpMethod.POST, requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is used directly as the new portrait address.
                setHeadPic(result);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed upload only shows a toast; the cache and the database are left
                // unchanged.
                Toast.makeText(BaseInformationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                return false;
            }
        });
    }

    /*
     *将Bitmap保存为文件
     *
     */
    public void saveBitmapFile(Bitmap bitmap, String path) {
        // Writes the bitmap as JPEG at quality 100. IOExceptions are only printed, so the caller
        // gets no failure signal.
        File file = new File(path);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//将bitmap转换为file
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setHeadPic(String headPic) {
        // Stores the new address before reloading the view, so other screens and the next onResume
        // see the same value.
        changeCache(headPic);
        if (currentUser.getRole() == 1) {
            Glide.with(this).load(headPic).error(R.mipmap.baseinfo_user_head_photo).into(civ_stu_baseinfo_photo);
        } else if (currentUser.getRole() == 3) {
            Glide.with(this).load(headPic).error(R.mipmap.baseinfo_user_head_photo).into(civ_baseinfo_photo);
        }
    }

    private void changeCache(String headPic) {
        // Updates three copies in turn: the in-memory user, the login cache (only when the service
        // is bound) and the database row found by login name.
        currentUser.setPortrait(headPic);
        if (myService != null) myService.getLoginCacheManager().setUserData(this, currentUser);
        UserData userInfo = DBManager.instance().queryUserDataWithLoginName(currentUser.getLoginName());
        userInfo.setPortrait(headPic);
        // A one-element list, because syncUserDataList takes a list.
        List<UserData> userInfos = new ArrayList<>();
        userInfos.add(userInfo);
        DBManager.instance().syncUserDataList(userInfos);
        // Notifies other screens that the portrait changed so they can reload it.
        EventBus.getDefault().post(EventConstants.UPDATEE_HEAD_PIC_SUCCESS);
    }

// ===============================更换头像方法=======================================
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so its callbacks for this activity receive it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
