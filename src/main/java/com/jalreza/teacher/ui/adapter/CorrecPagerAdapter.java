package com.jalreza.teacher.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalreza.teacher.common.model.QtiExamStudentSheetInfo;
import com.jalreza.teacher.ui.view.CustomCorrView;
import com.jalreza.teacher.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One CustomCorrView page per question, in the map's key order (CorrectionActivity maps the
 * current page back to a key the same way); the tab title is the question's key.
 */
public class CorrecPagerAdapter extends PagerAdapter {
    private final Map<Integer, List<QtiExamStudentSheetInfo>> mQuestionUserMap;
    private final NoScrollViewPager mViewPager;
    private final List<Integer> mTitle = new ArrayList<>();
    private CustomCorrView mCustomView;

    public CorrecPagerAdapter(Map<Integer, List<QtiExamStudentSheetInfo>> questionUserMap, NoScrollViewPager viewPager) {
        this.mQuestionUserMap = questionUserMap;
        this.mViewPager = viewPager;
        if (questionUserMap != null) {
            mTitle.addAll(questionUserMap.keySet());
        }
    }

    @Override
    public int getCount() {
        return mTitle.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mCustomView = new CustomCorrView(container.getContext());
        mCustomView.setItems(mQuestionUserMap.get(mTitle.get(position)), mViewPager);
        container.addView(mCustomView);
        return mCustomView;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(mTitle.get(position));
    }

    /**
     * Like HCorrectionActivity's pager: only the most recently instantiated page is told.
     */
    public void onDestroy() {
        if (mCustomView != null) {
            mCustomView.onDestroy();
        }
    }
}
