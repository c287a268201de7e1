/*
 * Shows the accounts stored in the local database and lets the user switch to another stored
 * account or sign out. initSetting loads the account rows, binds the IM service and registers with
 * EventBus; once the service connects, init sets up the title bar, the list and the click
 * handlers. A switch starts a login with the row's saved name and password, and the result comes
 * back on the main thread as a LoginEntity, LoginEvent or SocketEvent. Success installs the new
 * current user and restarts the main screen for its role. Failure runs cheanData, which clears the
 * cached login state and returns to the login screen.
 */
package com.jalreza.teacher.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jalreza.student.ui.activity.MainActivityStu;
import com.jalreza.teacher.R;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.common.bus.EventMessage;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.greendao.UserData;
import com.jalreza.teacher.manager.DBManager;
import com.jalreza.teacher.manager.LoginManager;
import com.jalreza.teacher.manager.event.LoginEvent;
import com.jalreza.teacher.manager.event.SocketEvent;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.DialogUtils;
import com.jalreza.teacher.ui.view.TopBarView;
import com.jalreza.teacher.utils.AppManager;
import com.jalreza.teacher.utils.LoginErrorTipUtils;
import com.jalreza.teacher.utils.SharePrefUtil;
import com.jalreza.teacher.utils.UserInfoCacheUtils;
import com.jalreza.teacher.common.constans.EventConstants;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManActivity extends BaseActivity {

	/**
	 * Account rows from the database, reloaded in initSetting and onResume; the item click handler
	 * reads this field by list position.
	 */
	private List<UserData> users;
	private RelativeLayout relativeLayout;
	private Button btn_sign_out;
	private ListView listView;
	private LoginEntity currentUser;
	/**
	 * Set only by the LoginEntity handler, before onLoginSuccess reads it.
	 */
	private LoginEntity changedUser;
	private String pwd;
	/**
	 * Set only when an account row is clicked. cheanData passes it to LoginActivity as
	 * reLoginName, so a plain sign-out sends no name.
	 */
	private String loginName;
	private MyService myService;
	private Dialog dialog;
	private String changedUserName;
	private boolean isLogout = false;
	private boolean loginSuccess = false;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_account_man;
	}

	private void init(MyService myService) {
		// init runs only once the service is bound, because cheanData, which the sign-out listener
		// installed here calls, uses myService. currentUser is read first because the title bar
		// depends on its role.
		if (myService != null) {
			currentUser = MyApplication.getCurrentUser();

			setMyAppTitle();

			initViews();

			setAdapter();

			initListeners();
		}
	}

	@Override
	protected void initAdapter() {

	}

	@Override
	public void initData() {

	}

	public void initViews() {
		listView = (ListView) findViewById(R.id.account_lv);
		relativeLayout = (RelativeLayout) findViewById(R.id.rl_add_user);
		btn_sign_out = (Button) findViewById(R.id.btn_sign_out);
	}

	private void initListeners() {
		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(AccountManActivity.this, AddUserActivity.class);
				startActivity(intent);
				finish();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UserData userData = users.get(position);
				// Clicking the current account does nothing. The tag passed to login comes back as
				// reqFrom on the LoginEntity, which lets the handler below ignore logins started
				// elsewhere; whichever result event arrives closes the loading dialog.
				if (!userData.getIsCurrentUser()) {
					loginName = userData.getLoginName();
					changedUserName = userData.getLoginName();
					pwd = userData.getPwd();
					LoginManager.instance().
							login(loginName, pwd, "AccountManActivity");
					dialog = DialogUtils.createLoadingDialog(AccountManActivity.this, "切换中，请稍候");
				}
			}
		});
		btn_sign_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Null means only the current user's row is reset; no other account is touched.
				cheanData(null);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		DialogUtils.closeDialog(dialog);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Undoes the service binding and EventBus registration made in initSetting.
		imServiceConnector.disconnect(this);
		EventBus.getDefault().unregister(this);
		DialogUtils.closeDialog(dialog);

		if (users != null) {
			users.clear();
			users = null;
		}
		changedUser = null;
		changedUser = null;
		if (dialog != null) {
			DialogUtils.closeDialog(dialog);
			dialog = null;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		getUserData();
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void initView() {

	}

	public void setAdapter() {
		listView.setAdapter(new CommonAdapter<UserData>(AccountManActivity.this, R.layout.item_account, users) {
			@Override
			protected void convert(ViewHolder viewHolder, UserData item, int position) {
				ImageView iv_login_user_rightnow = (ImageView) viewHolder.getView(R.id.iv_login_user_rightnow);
				// The icon is hidden first because list rows are reused; only the current
				// account's row shows it.
				iv_login_user_rightnow.setVisibility(View.GONE);
				if (item.getIsCurrentUser()) {
					iv_login_user_rightnow.setVisibility(View.VISIBLE);
				}
				viewHolder.setText(R.id.tv_userName, item.getUserName());
				ImageView account_iv_photo = (ImageView) viewHolder.getView(R.id.account_iv_photo);
				// Glide shows the default head photo if the portrait fails to load.
				Glide.with(AccountManActivity.this).load(item.getPortrait()).error(R.mipmap.baseinfo_user_head_photo)
						.into(account_iv_photo);
			}
		});
	}

	private void setMyAppTitle() {

		TopBarView title = (TopBarView) findViewById(R.id.accoun_top_title);
		// With no logged-in user, the login screen opens and the title bar stays unconfigured;
		// this screen is not finished.
		if (currentUser == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			return;
		}
		// Role 1 and role 3 get different back icons: role 1's back icon acts as the system back,
		// and role 3's starts MainActivity. Any other role leaves the title bar as laid out.
		if (currentUser.getRole() == 1) {
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
			title.setAppBackground(ContextCompat.getColor(this, R.color.white));
			title.initViewsVisible(true, true, false, false, false, false);
			title.setLeftIco(drawable).setTitleText("账号管理", Color.WHITE).setRightText("编辑", Color.WHITE)
					.setCenterTextColor(R.color.main_text_color);
			title.setLeftIcoListening(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AccountManActivity.this.onBackPressed();
				}
			});
		} else if (currentUser.getRole() == 3) {
			title.initViewsVisible(true, true, false, false, false, false);
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing);
			title.setLeftIco(drawable).setTitleText("账号管理", Color.WHITE).setRightText("编辑", Color.WHITE);
			title.setLeftIcoListening(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AccountManActivity.this, MainActivity.class);
					startActivity(intent);
				}
			});
		}

	}

	@Override
	protected void initSetting() {
		// The rows are loaded before binding so that setAdapter in init has a list to show; the
		// registration here pairs with the unregister in onDestroy.
		getUserData();
		imServiceConnector.connect(this);
		EventBus.getDefault().register(this);
	}

	private IMServiceConnector imServiceConnector = new IMServiceConnector() {
		@Override
		public void onIMServiceConnected() {
			myService = imServiceConnector.getMyService();
			if (myService != null) {
				init(myService);
			}
		}

		@Override
		public void onServiceDisconnected() {

		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEvent event) {
		Log.d("AccountManActivity", "onEventMainThread: LoginEvent event");
		// Every login event closes the loading dialog; events other than the four listed do
		// nothing more.
		DialogUtils.closeDialog(dialog);
		switch (event) {
			case LOGIN_OK:
			case LOCAL_LOGIN_SUCCESS:
				onLoginSuccess();
				break;
			case LOGIN_AUTH_FAILED:
			case LOGIN_INNER_FAILED:
				onLoginFailure(event);
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SocketEvent event) {
		Log.d("AccountManActivity", "onEventMainThread: SocketEvent event" + event);
		// Any of the three socket failures signs the current user out through onSocketFailure.
		DialogUtils.closeDialog(dialog);
		switch (event) {
			case REQ_MSG_SERVER_ADDRS_FAILED:
			case CONNECT_MSG_SERVER_FAILED:
			case MSG_SERVER_DISCONNECTED:
				onSocketFailure(event);
				break;
		}
	}

	public void onLoginSuccess() {
		// The switched user is stored as current, with auto-login on, and written to the database
		// before the other screens are closed and SWITCH_ACCOUNT_SUCCESSFUL is posted. The main
		// screen for the user's role then starts, with the entity passed as the loginEntity extra.
		changedUser.setAutoLogin(true);
		MyApplication.setCurrentUser(changedUser);
		UserInfoCacheUtils.setUserDataInDB(changedUser);
		loginSuccess = true;
		DialogUtils.closeDialog(dialog);
		Toast.makeText(this, "账号切换成功", Toast.LENGTH_SHORT).show();
		AppManager.getAppManager().finishAllActivity();
		EventMessage eventMessage = EventMessage.obtainMessage();
		eventMessage.what = EventConstants.SWITCH_ACCOUNT_SUCCESSFUL;
		EventBus.getDefault().post(eventMessage);
		if (changedUser.getRole() == 1) {

			Intent main = new Intent(AccountManActivity.this, MainActivityStu.class);
			main.putExtra("loginEntity", changedUser);
			startActivity(main);
			finish();
		} else if (changedUser.getRole() == 3) {

			Intent main = new Intent(AccountManActivity.this, MainActivity.class);
			main.putExtra("loginEntity", changedUser);
			startActivity(main);
			finish();
		}
	}

	public void onLoginFailure(LoginEvent event) {
		// Resets the current user's stored row and opens the login screen before the error tip is
		// shown.
		cheanData(currentUser);
		String errorTip = LoginErrorTipUtils.getLoginErrorTip(event);
		Toast.makeText(this, errorTip + ",请重新登录！", Toast.LENGTH_SHORT).show();
	}

	private void cheanData(LoginEntity loginEntity) {
		DialogUtils.closeDialog(dialog);

		// Removes four cached preference keys, then the login name, password, current user and
		// user position held by the service's login cache.
		SharePrefUtil.create(this).remove("classstype");
		SharePrefUtil.create(this).remove("mClassData");
		SharePrefUtil.create(this).remove("FIRSTCURRENTTIMEDATE");
		SharePrefUtil.create(this).remove("cookie");
		myService.getLoginCacheManager().removeLoginName(AccountManActivity.this);
		myService.getLoginCacheManager().removePWD(AccountManActivity.this);
		myService.getLoginCacheManager().removeCurrentUser(AccountManActivity.this);
		myService.getLoginCacheManager().removeUserPosition(AccountManActivity.this);
		List<UserData> userDataList = new ArrayList<>();
		isLogout = false;
		// When an entity is given, its stored row is marked not current, has auto-login turned off
		// and has its saved password emptied.
		if (loginEntity != null) {
			UserData loginUserData = DBManager.instance().queryUserDataWithLoginName(loginEntity.getLoginName());
			if (loginUserData != null) {
				loginUserData.setIsAutoLogin(false);
				loginUserData.setIsCurrentUser(false);
				loginUserData.setPwd("");
				userDataList.add(loginUserData);
			}
		}

		// The current user's row must exist; it is marked not current and synced in one batch with
		// the row above. Example: a failed switch from A to B empties B's password and unmarks A.
		UserData currentUserData = DBManager.instance().queryUserDataWithLoginName(currentUser.getLoginName());
		currentUserData.setIsCurrentUser(false);
		userDataList.add(currentUserData);

		DBManager.instance().syncUserDataList(userDataList);
		// With no current user left, LoginActivity starts, prefilled with the attempted account's
		// name when a switch was tried, and all other screens are closed.
		MyApplication.setCurrentUser(null);

		Intent intent = new Intent(this, LoginActivity.class);
		if (!TextUtils.isEmpty(loginName)) {
			intent.putExtra("reLoginName", loginName);
		}
		startActivity(intent);
		AppManager.getAppManager().finishAllActivity();

	}

	public void onLoginFailure(LoginEntity loginEntity) {
		// Shows the server's error text, then empties the failed account's saved password through
		// cheanData.
		String errorTip = loginEntity.getErrMsg();
		Toast.makeText(this, errorTip + ",请重新登录！", Toast.LENGTH_SHORT).show();
		cheanData(loginEntity);
	}

	public void onSocketFailure(SocketEvent event) {
		String errorTip = LoginErrorTipUtils.getSocketErrorTip(event);
		Toast.makeText(this, errorTip, Toast.LENGTH_SHORT).show();

		cheanData(currentUser);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(LoginEntity loginEntity) {
		// Only logins started by this screen's item click are handled.
		if ("AccountManActivity".equals(loginEntity.getReqFrom())) {
			Log.d("AccountManActivity", "onEventMainThread: LoginEntity loginEntity");
			DialogUtils.closeDialog(dialog);
			// Stored before the branch because onLoginSuccess reads changedUser.
			changedUser = loginEntity;
			// Success needs an error code other than 0x6f and no error message; any other result
			// goes to onLoginFailure.
			if (loginEntity.getErrCode() != 0x6f && loginEntity.getErrMsg() == null) {
				onLoginSuccess();
			} else {
				onLoginFailure(loginEntity);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventMessage eventMessage) {
		switch (eventMessage.what) {

			case EventConstants.UPDATEE_HEAD_PIC_SUCCESS: {//重新加载用户数据
				// For role 3 only, the service's login cache reloads the user data, then the rows
				// are read again and a new adapter is built so the changed portrait shows. The
				// case then falls into default, which only breaks.
				if (currentUser.getRole() == 3) {
					imServiceConnector.getMyService().getLoginCacheManager().getUserData(this);
					users = DBManager.instance().queryUserDataListLoadAll();
					setAdapter();
				}
			}

			default:
				break;
		}
	}

	public void getUserData() {

		// Replaces the field with a fresh list; an adapter built earlier keeps the list it was
		// given until setAdapter runs again.
		users = DBManager.instance().queryUserDataListLoadAll();

	}

}
