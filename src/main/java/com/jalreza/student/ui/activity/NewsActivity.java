/*
 * Message screen with three pages: marking, appeal result and system notice. They are shown in a
 * LazyViewPager that stays in step with a RadioGroup of tabs. Nothing is built until the IM
 * service connects. initSetting starts the connection, onIMServiceConnected calls init, and init
 * builds the views, the fragment list, the adapter and the listeners in that order. onDestroy
 * disconnects. The BaseActivity view hooks are empty because all setup waits for the connection.
 */
package com.jalreza.student.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalreza.miaohui.R;
import com.jalreza.student.ui.adapter.NewsPageAdapter;
import com.jalreza.student.ui.base.BaseFragment;
import com.jalreza.student.ui.fragment.StuAppealResultFragment;
import com.jalreza.student.ui.fragment.StuMarkingFragment;
import com.jalreza.student.ui.fragment.StuSystemNoticeFragment;
import com.jalreza.teacher.app.MyApplication;
import com.jalreza.teacher.entity.LoginEntity;
import com.jalreza.teacher.service.IMServiceConnector;
import com.jalreza.teacher.service.MyService;
import com.jalreza.teacher.ui.base.BaseActivity;
import com.jalreza.teacher.ui.view.LazyViewPager;
import com.jalreza.teacher.ui.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {
    private static final String TAG = "NewsActivity";
    private FragmentManager manager;
    private TopBarView tbv_tittle;
    private Fragment currentFragment;
    private BaseFragment stuMarkingFragment;
    private BaseFragment stuAppealResultFragment;
    private BaseFragment stuSystemNoticeFragment;
    private RadioGroup rg_all_news;
    private RadioButton rb_stu_marking;
    private RadioButton rb_appeal_result;
    private RadioButton rb_system_notice;
    private LazyViewPager vp_all_news;
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyService myService;
    /**
     * All view setup runs from this callback, so the screen shows only the bare layout until the
     * service has connected.
     */
    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            myService = imServiceConnector.getMyService();
            init(myService);
        }

        @Override
        public void onServiceDisconnected() {

        }
    };
    private LoginEntity currentUser;

    /**
     * If the connector returns no service, none of the views, fragments or listeners are set up.
     */
    private void init(MyService myService) {
        if (myService != null) {
            currentUser = MyApplication.getCurrentUser();
            initViews();
            setAdapter();
            initListeners();
        }
    }

    private void initListeners() {
        rg_all_news.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Each tab id maps to a page index. The indices match the order in which
                // initFragment adds the fragments: 0 marking, 1 appeal result, 2 system notice.
                switch (checkedId) {
                    case R.id.rb_stu_marking:
                        vp_all_news.setCurrentItem(0);
                        break;
                    case R.id.rb_appeal_result:
                        vp_all_news.setCurrentItem(1);
                        break;
                    case R.id.rb_system_notice:
                        vp_all_news.setCurrentItem(2);
                        break;
                }
            }

        });
        vp_all_news.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the reverse mapping, so swiping moves the checked tab. check() can fire
                // the radio listener above, which then asks for the page that is already shown.
                switch (position) {
                    case 0:
                        rg_all_news.check(R.id.rb_stu_marking);
                        break;
                    case 1:
                        rg_all_news.check(R.id.rb_appeal_result);
                        break;
                    case 2:
                        rg_all_news.check(R.id.rb_system_notice);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setAdapter() {
        // The adapter gets the fragments list itself, so initFragment must fill it first.
        // initViews runs before setAdapter inside init, which keeps that order.
        vp_all_news.setAdapter(new NewsPageAdapter(getSupportFragmentManager(), fragments));
    }

    private void initViews() {
        setMyAppTitle();
        rg_all_news = (RadioGroup) findViewById(R.id.rg_all_news);
        rb_stu_marking = (RadioButton) findViewById(R.id.rb_stu_marking);
        rb_appeal_result = (RadioButton) findViewById(R.id.rb_appeal_result);
        rb_system_notice = (RadioButton) findViewById(R.id.rb_system_notice);
        // The first child of the group is checked so the tab row starts on the first tab, matching
        // page 0.
        RadioButton radioButton = (RadioButton) rg_all_news.getChildAt(0);
        radioButton.setChecked(true);
        vp_all_news = (LazyViewPager) findViewById(R.id.vp_all_news);
        // The start page is set here, before the adapter exists; setAdapter runs afterwards in
        // init.
        vp_all_news.setCurrentItem(0);
        initFragment();
    }

    private void initFragment() {
        manager = getSupportFragmentManager();
        stuMarkingFragment = new StuMarkingFragment();
        stuAppealResultFragment = new StuAppealResultFragment();
        stuSystemNoticeFragment = new StuSystemNoticeFragment();
        // The order of these adds fixes the page positions used by both listeners.
        fragments.add(stuMarkingFragment);
        fragments.add(stuAppealResultFragment);
        fragments.add(stuSystemNoticeFragment);
    }

    private void setMyAppTitle() {
        tbv_tittle = (TopBarView) findViewById(R.id.tbv_main_tittle);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.button_back_pressing_stu);
        tbv_tittle.setAppBackground(ContextCompat.getColor(this, R.color.white));
        tbv_tittle.initViewsVisible(true, true, false, false, false, false);
        tbv_tittle.setLeftIco(drawable).setTitleText("消息",-1).setCenterTextColor(R.color.main_text_color);
        tbv_tittle.setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with connect in initSetting, so the service binding does not outlive the screen.
        imServiceConnector.disconnect(this);
    }

    @Override
    protected void initSetting() {
        // Only the connection starts here; views are built later in the connection callback.
        imServiceConnector.connect(this);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Left empty: the views exist only after the service connects, so they are built in init
     * instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news;
    }
}
