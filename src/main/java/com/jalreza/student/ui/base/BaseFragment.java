package com.jalreza.student.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab and page fragments. The first onCreateView inflates getContentLayoutRes(), runs
 * initSetting() (service connect, EventBus register), then hands the view to init(View), once per
 * instance (registered first, so the answers to the requests init sends find it); the content
 * view is kept, so a pager that destroys and recreates the page view gets it back as it was.
 * Visibility hooks follow both hosting styles: ViewPager pages (setUserVisibleHint) and hide/show
 * transactions (onHiddenChanged). They fire on a change once the view exists; a fragment created
 * visible has had its first visibility then, and its own setup loads its data.
 */
public abstract class BaseFragment extends Fragment {
    private View childView;
    private boolean firstVisible = true;
    private boolean visible;

    protected abstract int getContentLayoutRes();

    protected abstract void init(View childView);

    protected abstract void initSetting();

    /** 显示和隐藏此Fragment */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /** 首次对用户可见 */
    protected void onFragmentFirstVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (childView == null) {
            childView = inflater.inflate(getContentLayoutRes(), container, false);
            initSetting();
            init(childView);
            visible = isShownToUser();
            firstVisible = !visible;
        } else if (childView.getParent() != null) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }
        return childView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        visibilityChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged();
    }

    private boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    private void visibilityChanged() {
        if (getView() == null || visible == isShownToUser()) {
            return;
        }
        visible = !visible;
        if (visible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }
}
