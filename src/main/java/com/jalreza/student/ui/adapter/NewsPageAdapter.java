package com.jalreza.student.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalreza.student.ui.base.BaseFragment;

import java.util.List;

/**
 * Pages of the news screen, following MainActivityStu.MyFragmentAdapter: pager positions map
 * directly to list indices, and the count is the list size.
 */
public class NewsPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> list;

    public NewsPageAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
