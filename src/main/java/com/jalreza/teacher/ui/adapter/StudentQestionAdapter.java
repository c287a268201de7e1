package com.jalreza.teacher.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the question pie chart: the students who answered right, wrong and not at all, in the
 * order MyPieChartActivity adds them (states 1, 0, -1). Empty until setFragments.
 */
public class StudentQestionAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"正确", "错误", "未做"};
    private List<Fragment> list;

    public StudentQestionAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.list = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : null;
    }
}
