/*
 * Login screen that binds to the IM service, signs in again with a stored account, or takes a user
 * name and password from two fields and sends them through the service's LoginManager. initSetting
 * connects the service and registers this activity on EventBus; once the service is connected,
 * init loads the saved accounts and builds the dropdown, views and listeners, in that order.
 * Results arrive as EventBus events on the main thread, and only those tagged "LoginActivity" are
 * handled. On success the account is saved and the screen matching its role is opened. Saved
 * passwords go through Base64Utils: encoded before sending, decoded when filling the field.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalreza.flat.system.AppUpdateRep;
import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.adapter.OptionsAdapter;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.utils.NoDoubleClickListener;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.utils.AppManager;
import com.jalreza.teacher.utils.Base64Utils;
import com.jalreza.teacher.utils.KeyBoardUtil;
import com.jalreza.teacher.utils.Logger;
import com.jalreza.teacher.utils.LoginErrorTipUtils;
import com.jalreza.teacher.utils.UserInfoCacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity{
	private static final String TAG = "LoginActivity";
	private String STATE_ALRRAYD_LOGIN = "state_already_login";
	private ImageView iv_login_logo;
	private ImageView iv_login_pull_down;
	private EditText et_userName;
	private EditText et_passWord;
	private TextView tv_login;
	private CheckBox cb_auto_login;

	private LinearLayout activityRootView;
	private ImageView iv_start_page;
	private LinearLayout ll_start_page;
	private View layout_option;

	private int screenHeight = 0;
	private int screenWidth = 0;
	/**
	 * Minimum drop in the root view's bottom, in pixels, that onLayoutChange counts as the
	 * keyboard opening or closing; it stays 0 here, so any shrink counts.
	 */
	private int keyHeight = 0;

	/**
	 * Preference key that stores the highest versionCode this app has recorded; initSetting only
	 * ever raises it.
	 */
	private static final String VERSION_KEY = "VERSION_KEY";

	private AppUpdateRep appUpdateRep;
	private PopupWindow selectPopupWindow ; // 选择框的popupWindow
	private OptionsAdapter mOptionsAdapter;
	private LoginEntity loginEntity;
	private List<UserData> users; // 所有的帐号
	private LoginEntity currentUser;
	/**
	 * Login names shown in the account dropdown; the adapter is built with this list and notified
	 * after each change.
	 */
	private List<String> mUserNames = new ArrayList<>();
	private Logger logger = Logger.getLogger(LoginActivity.class);

	private String userName;
	private String passWord;

	private Dialog mDialog;
	private boolean isAutoLogin = false;
	private boolean loginSuccess = false;
	private int userCount = 0;

	private MyService myService;
	private LoginEvent loginEvent = LoginEvent.NONE;
	private LinearLayout ll_login_logobg;
	private LinearLayout ll_login_64logobg;

	private IMServiceConnector imServiceConnector = new IMServiceConnector() {
		@Override
		public void onIMServiceConnected() {
			logger.d("login#onIMServiceConnected");
			// Once connected, login work can go through the service, and init builds the screen.
			LoginActivity.this.myService = LoginActivity.this.imServiceConnector.getMyService();
			try {
				if (LoginActivity.this.myService != null) {
					LoginManager loginManager = LoginActivity.this.myService.getLoginManager();
					if (loginManager != null) {
						LoginActivity.this.init(LoginActivity.this.myService);
					}
				}
			} catch (Exception e) {
				logger.w("loadIdentity failed");
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected() {}
	};

	/**
	 * Opening the main screen only happens when the current user has auto-login set; role 3 goes
	 * to MainActivity and role 1 to MainActivityStu. Any other role stays here. Nothing returns
	 * after finish(), so the stored account is still logged in and the views are still built. An
	 * exception while loading is only printed, and the screen is built anyway.
	 */
	private void init(MyService service) {
		try {
			currentUser = MyApplication.getCurrentUser();
			users = DBManager.instance().queryUserDataListLoadAll();
			if(null != currentUser && currentUser.isAutoLogin()){
				if(currentUser.getRole() == 3){
					Intent intent = new Intent(this,MainActivity.class);
					startActivity(intent);
					this.finish();
				}else if(currentUser.getRole() == 1){
					Intent intent = new Intent(this,MainActivityStu.class);
					startActivity(intent);
					this.finish();
				}
			}

			// A stored current account is logged in at once with its saved password, which is
			// already encoded. userName is set so onLoginSuccess can add the name to the dropdown.
			final UserData userData = DBManager.instance().queryCurrentUser();

			if(null != userData) {
				Log.d(TAG, "init: " + userData.toString());
				userName = userData.getLoginName();
				login(userData.getLoginName(), userData.getPwd());

			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// initDatas and initViews both read users, and initListeners needs the views that
		// initViews finds, so this order matters.
		initDatas();
		initViews();
		setAdapter();
		initListeners();
	}

	private void initDatas() {
		for (int i = 0; i < users.size(); i++) {
			String name = users.get(i).getLoginName();
			mUserNames.add(name);
		}
		// One inflated list layout is reused by every popup that uploadOptionPop creates.
		layout_option = getLayoutInflater().inflate(R.layout.layout_options, null);
		ListView listView = (ListView) layout_option.findViewById(R.id.layout_options_list);
		mOptionsAdapter = new OptionsAdapter(this, mUserNames);
		mOptionsAdapter.setOnClicked(onItemClicked);
		listView.setAdapter(mOptionsAdapter);
	}

	private void initListeners() {
		// Both watchers run the same check, so the login button is enabled only while both fields
		// hold text, whichever field is edited.
		et_passWord.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(TextUtils.isEmpty(et_userName.getText()) || TextUtils.isEmpty(et_passWord.getText())){
					tv_login.setBackground(ContextCompat.getDrawable(context, R.drawable.textview_login_before_border));
					tv_login.setEnabled(Boolean.FALSE);
				}else{
					tv_login.setBackground(ContextCompat.getDrawable(context, R.drawable.textview_login_after_border));
					tv_login.setEnabled(Boolean.TRUE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		et_userName.addTextChangedListener(new TextWatcher() {

			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(TextUtils.isEmpty(et_userName.getText()) || TextUtils.isEmpty(et_passWord.getText())){
					tv_login.setBackground(ContextCompat.getDrawable(context, R.drawable.textview_login_before_border));
					tv_login.setEnabled(Boolean.FALSE);
				}else{
					tv_login.setBackground(ContextCompat.getDrawable(context, R.drawable.textview_login_after_border));
					tv_login.setEnabled(Boolean.TRUE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		logger.d(userName + ":");
		// checkEdit fills userName and passWord (encoded) from the fields before login uses them.
		// NoDoubleClickListener filters out rapid repeat taps.
		tv_login.setOnClickListener(new NoDoubleClickListener() {
			
			@Override
			protected void onNoDoubleClick(View v) {
				if(checkEdit()){
					System.out.println("====================================");
					login(userName, passWord);
					KeyBoardUtil.closeKeybord(et_userName, LoginActivity.this);
				}
			}
		});
		
		cb_auto_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {}
		});
		
		iv_login_pull_down.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The arrow opens the dropdown only when at least one saved account was loaded.
				userCount = users.size();
				if (userCount > 0) {
					KeyBoardUtil.closeKeybord(et_userName, LoginActivity.this);
					uploadOptionPop(true);
				}
			}
		});
	}
	
	/**
	 * Restores the logo and its container to their full-size layout, with top and bottom margins
	 * of 180 and 162 pixels. It undoes the compact layout set when the keyboard opens.
	 */
	private void resetLoyout() {
		// 重置iv_login_logo
		ViewGroup.LayoutParams params = iv_login_logo.getLayoutParams();
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		iv_login_logo.setLayoutParams(params);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ll_login_logobg.getLayoutParams());
		//  四个参数依次是 ：左，上，右，下 单位像素
		lp.setMargins(0, 180, 0, 162);
		lp.gravity = Gravity.CENTER;
		ll_login_logobg.setLayoutParams(lp);
	}
	private void setAdapter() {}
	
	private void initViews() {
		ll_login_logobg = (LinearLayout) findViewById(R.id.ll_login_logobg);
		ll_login_64logobg = (LinearLayout) findViewById(R.id.ll_login_64logobg);
		ll_login_logobg.setVisibility(View.VISIBLE);
		ll_login_64logobg.setVisibility(View.GONE);
		et_userName = (EditText) findViewById(R.id.et_userName);
		// A "reLoginName" extra pre-fills the user name field; an empty or missing extra leaves it
		// blank.
		String stringExtra = getIntent().getStringExtra("reLoginName");
		if( !TextUtils.isEmpty(stringExtra)){
			et_userName.setText(stringExtra);
		}

		et_passWord = (EditText) findViewById(R.id.et_passWord);
		tv_login = (TextView) findViewById(R.id.tv_login);
		iv_login_pull_down = (ImageView) findViewById(R.id.iv_login_pull_down);
		// The dropdown arrow is shown only when saved accounts exist; INVISIBLE keeps its space in
		// the layout.
		if(users.size() > 0){
			iv_login_pull_down.setVisibility(View.VISIBLE);
		}else{
			iv_login_pull_down.setVisibility(View.INVISIBLE);
		}
		
		cb_auto_login = (CheckBox) findViewById(R.id.cb_auto_login);
		cb_auto_login.setChecked(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with initSetting: the service is disconnected and EventBus is unregistered, so
		// events stop reaching a destroyed activity.
		AppManager.getAppManager().finishActivity(this);
		imServiceConnector.disconnect(this);

		EventBus.getDefault().unregister(this);
		myService = null;
		// A pending loading dialog is closed so it does not outlive the activity.
		if(null != mDialog){
			DialogUtils.closeDialog(mDialog);
			mDialog = null;
		}
	}

	/**
	 * 初始化一些设置信息
	 */
	@Override
	protected void initSetting() {
		// The connection completes asynchronously in onIMServiceConnected, which calls init, so
		// the views are not built yet when this returns.
		imServiceConnector.connect(this);
		EventBus.getDefault().register(this);
		int currentVersion = 0;
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			currentVersion = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int lastVersion = prefs.getInt(VERSION_KEY, 0);
		// Example: stored 5 and versionCode 6 gives 6 in the preference; when stored equals
		// current, nothing is written.
		if (currentVersion > lastVersion) {
			prefs.edit().putInt(VERSION_KEY, currentVersion).commit();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void setListeners() {

	}
	
	/**
	 * true rebuilds the popup each time: any old window is dismissed first so the shared
	 * layout_option is free to go into the new one. The new popup is as wide as the password field
	 * and drops below the user name field. false only dismisses it.
	 */
	private void uploadOptionPop(boolean show_flag){
		if(show_flag) {
			if (selectPopupWindow != null) {
				if (selectPopupWindow.isShowing()) {
					selectPopupWindow.dismiss();
				}
				selectPopupWindow = null;
			}

			// The last argument makes the popup focusable, so a tap outside closes it.
			selectPopupWindow = new PopupWindow(layout_option, et_passWord.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
			selectPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			selectPopupWindow.showAsDropDown(et_userName, 0, 0);
			selectPopupWindow.setAnimationStyle(R.style.PopupAnimation);
			selectPopupWindow.setFocusable(true);
			selectPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			selectPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			selectPopupWindow.setOutsideTouchable(true);
			selectPopupWindow.update();
		}else{
			if (selectPopupWindow != null) {

				selectPopupWindow.dismiss();
				selectPopupWindow.setFocusable(false);
			}
		}
	}
	
	@Override
	protected void initView() {
		
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * Callbacks from the dropdown rows; position indexes mUserNames.
	 */
	private OptionsAdapter.OnClicked onItemClicked = new OptionsAdapter.OnClicked() {
		@Override
		public void onItemSelected(int position) {
			// Picking a row fills both fields from the stored record, then closes the popup.
			updateState(mUserNames.get(position));
			uploadOptionPop(false);
		}
		
		@Override
		public void onItemDelete(int position) {
			// The name is removed from storage, then from the list, in that order, because
			// removeAccount needs the name read at position before it is removed.
			if (mUserNames.size() > 0) {
				removeAccount(mUserNames.get(position));
				mUserNames.remove(position);
				mOptionsAdapter.notifyDataSetChanged();
			}
			
			uploadOptionPop(false);
			// When the last name is deleted, the arrow is hidden so an empty dropdown cannot be
			// opened from it.
			if (mUserNames.size() == 0) {
				ImageView iv_login_pull_down = (ImageView) findViewById(R.id.iv_login_pull_down);
				iv_login_pull_down.setVisibility(View.INVISIBLE);
			}
		};
	};
	
	private void removeAccount(String loginName){
		// Deleting the account that is currently signed in also clears MyApplication's current
		// user.
		if (currentUser != null && currentUser.getLoginName().equals(loginName)){
			MyApplication.setCurrentUser(null);
		}
		DBManager.instance().deleteUserDataWithLoginName(loginName);
	}
	
	private void updateState(String loginName) {
		UserData user = DBManager.instance().queryUserDataWithLoginName(loginName);
		if(user != null){
			et_userName.setText(user.getLoginName());
			// A null stored password leaves the field empty; otherwise the stored value is decoded
			// with Base64Utils before it is shown.
			if(user.getPwd() == null ){
				et_passWord.setText("");
			}else{
				et_passWord.setText(Base64Utils.getFromBase64(user.getPwd()) + "");
			}
		}
		
	}

	@Override
	protected void initAdapter() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_login;
	}
	
	/** 用于检验输入的用户信息,并给定结果*/
	private boolean checkEdit(){
		// Both values are saved in fields for the login click to use; the password is
		// Base64-encoded before the empty check.
		userName = et_userName.getText().toString().trim();
		passWord = Base64Utils.getBase64(et_passWord.getText().toString().trim());
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (TextUtils.isEmpty(passWord)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	/**
	 * The loading dialog stays open until a login or socket event closes it. The "LoginActivity"
	 * tag is what the event handlers check to accept the reply. With no service bound, nothing is
	 * sent and no dialog appears.
	 */
	private void login(String userName, String password) {
		if(myService != null){
			mDialog = DialogUtils.createLoadingDialog(LoginActivity.this, "登录中，请稍候");
			myService.getLoginManager().login(userName, password,"LoginActivity");
		}else{
			System.out.println("LoginActivity-----------------");
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves the app to the home screen instead of closing this activity, then counts
		// toward the double-press exit; false tells the framework the key was not consumed.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			exit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private long exitTime = 0;

	/**
	 * The first press records the time and shows a toast. A second press within 2000 ms finishes
	 * every activity and ends the process. Example: presses at t=10000 and t=11500 differ by 1500,
	 * so the app exits.
	 */
	private void exit() {
		if ((System.currentTimeMillis() - exitTime) > 2000) { // System.currentTimeMillis()无论何时调用，肯定大于2000
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			AppManager.getAppManager().finishAllActivity();
			System.exit(0);
		}
	}

	/**
	 * 事件总线：登录事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent event) {
		Log.d(TAG, "onEventMainThread: LoginEvent event");
		// The dialog is closed for every login event, even one whose reqFrom is another screen.
		DialogUtils.closeDialog(mDialog);
		String reqFrom = LoginManager.instance().getReqFrom();
		if(reqFrom.equals("LoginActivity")) {
			switch (event) {
				// Both success kinds go to onLoginSuccess; any event not listed leaves the screen
				// as it is.
				case LOCAL_LOGIN_SUCCESS: // 登录验证成功
				case LOGIN_OK: // 登录验证成功
					onLoginSuccess();
					break;
				case LOGIN_AUTH_FAILED:	 // 用户名或密码错误
				case LOGIN_INNER_FAILED:
					onLoginFailure(event);
					break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SocketEvent event) {
		DialogUtils.closeDialog(mDialog);
		// Every socket event closes the dialog, but only the three failure kinds show a toast.
		switch (event) {
			case CONNECT_MSG_SERVER_FAILED:
			case REQ_MSG_SERVER_ADDRS_FAILED:
			case MSG_SERVER_DISCONNECTED:
				onSocketFailure(event);
				break;
		}
	}

	public void onLoginSuccess() {
		boolean isIn = false;
		// The name is added to the dropdown only if it is not already there, so repeated logins
		// add no duplicates.
		for (int i = 0; i < mUserNames.size(); i++) {
			if (mUserNames.get(i).equals(userName)) {
				isIn = true;
			}
		}
		if (!isIn) {
			mUserNames.add(userName);
		}
		mOptionsAdapter.notifyDataSetChanged();

		// The auto-login checkbox is read at success time, so it decides whether init skips this
		// screen on the next launch.
		loginEntity.setAutoLogin(cb_auto_login.isChecked());
		// the account that just logged in becomes the app's current user
		MyApplication.setCurrentUser(loginEntity);

		// The account is saved, which lets it appear as a saved account the next time this screen
		// loads.
		UserInfoCacheUtils.setUserDataInDB(loginEntity);
		loginSuccess = true;

		// Role 1 opens MainActivityStu and role 3 opens MainActivity, each carrying loginEntity as
		// an extra; any other role stays on this screen.
		int role = loginEntity.getRole();
		if (role == 1) {
			Intent intent = new Intent();
			intent.putExtra("loginEntity", loginEntity);
			intent.setClass(this, MainActivityStu.class);
			startActivity(intent);
			finish();
		}else if(role == 3){
			Intent intent = new Intent();
			intent.putExtra("loginEntity", loginEntity);
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	public void onLoginFailure(LoginEvent event) {
		logger.e("login#onLoginError -> errorCode:%s", event.name());
		String errorTip = LoginErrorTipUtils.getLoginErrorTip(event);
		Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();
	}

	public void onLoginFailure(LoginEntity loginEntity) {
		logger.e("login#onLoginError -> errorCode:%s", loginEntity.getErrMsg());
		String errorTip = loginEntity.getErrMsg();
		// The server's message gets a suffix telling the user to log in again.
		Toast.makeText(this, errorTip + ",请重新登录", Toast.LENGTH_SHORT).show();
	}

	public void onSocketFailure(SocketEvent event) {
		logger.e("login#onLoginError -> errorCode:%s,", event);
		String errorTip = LoginErrorTipUtils.getSocketErrorTip(event);
		logger.d("login#errorTip:%s", errorTip);
		Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Integer.MIN_VALUE marks that the root view's bottom has not been measured yet.
	 */
	private int rootBottom = Integer.MIN_VALUE;
	private boolean mBackEnable = false;
	private boolean mIsBtnBack = false;
	private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();
			activityRootView.getGlobalVisibleRect(r);
			// The first layout records the full-height bottom. Later, a smaller bottom means the
			// keyboard is covering part of the screen, so back is disabled. A bottom back at full
			// height restores the layout and closes the screen if back was pressed.
			if(rootBottom == Integer.MIN_VALUE){
				rootBottom = r.bottom;
			}else{
				if(r.bottom < rootBottom) {
					mBackEnable = false;
				}else{
					mBackEnable = true;
					resetLoyout();
					if(mIsBtnBack) {
						finish();
					}
				}
			}
		}
	};

	/**
	 * 登录结果回调
	 * */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEntity loginEntity) {

		String reqFrom = loginEntity.getReqFrom();
		if("LoginActivity".equals(reqFrom)){
			DialogUtils.closeDialog(mDialog);
			Log.d(TAG, "onEventMainThread: LoginEntity loginEntity");
			this.loginEntity = loginEntity;
			// Success requires both an error code other than 111 and no error message. Example:
			// code 0 with a null message succeeds; code 0 with a message, or code 111, goes to
			// onLoginFailure.
			if (loginEntity.getErrCode() != 111 && loginEntity.getErrMsg() == null) {
				onLoginSuccess();
			} else {
				onLoginFailure(loginEntity);
			}
		}

	}
	public void onLayoutChange(View v, int left, int top, int right, int bottom,
							   int oldLeft, int oldTop, int oldRight, int oldBottom){

		// Both bottoms must be non-zero so the first layout, which reports 0, is not taken as a
		// resize. Example: oldBottom 1800, bottom 1000 and keyHeight 0 give a drop of 800, so the
		// logo shrinks to 300x300 pixels with 30-pixel margins.
		if(oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > keyHeight)){
			/***监听到软键盘弹起***/

			// 重置iv_login_logo
			ViewGroup.LayoutParams params = iv_login_logo.getLayoutParams();
			params.height = 300;
			params.width = 300;
			iv_login_logo.setLayoutParams(params);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ll_login_logobg.getLayoutParams());
			// 　四个参数依次是 ：左，上，右，下 单位像素
			lp.setMargins(0, 30, 0, 30);
			lp.gravity = Gravity.CENTER;
			ll_login_logobg.setLayoutParams(lp);


		}else if(oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > keyHeight)){
			/***监听到软件盘关闭***/
		}
	}

}
