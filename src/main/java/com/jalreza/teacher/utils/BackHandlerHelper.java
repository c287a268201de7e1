package com.jalreza.teacher.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jalreza.student.ui.base.BackHandledInterface;

import java.util.List;

/**
 * 把返回键事件分发给Fragment
 * A back press is offered to the visible fragments that implement BackHandledInterface, the last
 * added first; if none takes it, a fragment back stack entry is popped. False means nobody
 * consumed it.
 */
public class BackHandlerHelper {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment child = fragments.get(i);
                if (isFragmentBackHandled(child)) {
                    return true;
                }
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Hidden fragments (tabs switched away with hide()) are not visible, so they are skipped.
     */
    public static boolean isFragmentBackHandled(Fragment fragment) {
        return fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                && fragment instanceof BackHandledInterface
                && ((BackHandledInterface) fragment).onBackPressed();
    }
}
