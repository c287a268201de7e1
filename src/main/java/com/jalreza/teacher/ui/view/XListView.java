/*
 * Adds a collapsible header row and a footer row to a ListView and drives both from its touch
 * events. While the list is at the top, downward drags grow the header's height. While it is at
 * the end, upward drags build up an offset that only changes the footer's hint. On release, a
 * header taller than its content height starts a refresh and settles at that height, and a footer
 * pull past 50 dp starts a load. The busy flags block new pulls until the caller's stop methods
 * clear them.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalreza.teacher.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer, both real ListView rows.
 * Pulling down at the top past the header's height and releasing calls onRefresh; pulling up at
 * the end, or tapping the footer, calls onLoadMore. Each stays busy until stopRefresh/stopLoadMore.
 */
public class XListView extends ListView {
    /**
     * Finger travel is divided by this, so a 90 px drag moves the header 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f; // drag resistance
    private static final int PULL_LOAD_MORE_DELTA_DP = 50;

    /**
     * -1 means no gesture is being tracked, so the next event's Y becomes the starting point.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private View mHeaderView;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mHeaderProgress;
    /**
     * Used both as the threshold that makes a release refresh and as the height the header holds
     * during a refresh.
     */
    private int mHeaderHeight;
    /**
     * The current header height in pixels, never below zero; zero hides the header.
     */
    private int mHeaderVisible;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;

    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    /**
     * The upward pull in pixels after resistance, counted only while at the list's end. It changes
     * the footer hint; the footer does not move.
     */
    private float mPullUp;
    /**
     * Off until setPullLoadEnable(true), which also shows the footer content.
     */
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Keeps the footer from being added again when setAdapter is called more than once.
     */
    private boolean mFooterAdded;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mHeaderView = View.inflate(context, R.layout.xlistview_header, null);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progress);
        // The content's fixed height from the layout; the row itself starts collapsed.
        mHeaderHeight = mHeaderView.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
        // Height 0 hides the header row until a pull grows it.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so the header does not act as a list item.
        addHeaderView(mHeaderView, null, false);

        mFooterView = View.inflate(context, R.layout.xlistview_footer, null);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progress);
        // The footer row is always in the list, but its content stays hidden until loading is
        // enabled.
        mFooterContent.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, after any header the caller added, so it stays the last row.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses a header that may be partly pulled open.
            setHeaderVisible(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears any pending load, so the footer shows its idle hint without a
            // spinner.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterState(false);
            // Tapping the footer also loads; startLoadMore ignores taps while a load is running.
            mFooterContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        } else {
            mFooterContent.setVisibility(View.GONE);
            mFooterContent.setOnClickListener(null);
        }
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running; otherwise it collapses the header.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderVisible(0);
        }
    }

    public void stopLoadMore() {
        // Does nothing unless a load is running; otherwise it restores the idle footer.
        if (mPullLoading) {
            mPullLoading = false;
            setFooterState(false);
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void setHeaderVisible(int height) {
        // Negative heights from an upward drag are clamped to zero.
        mHeaderVisible = Math.max(0, height);
        // During a refresh, the hint set by startRefresh stays. Otherwise the hint switches to
        // release-to-refresh once the pull passes the content height.
        if (!mPullRefreshing) {
            mHeaderHint.setText(mHeaderVisible > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
        mHeaderProgress.setVisibility(mPullRefreshing ? View.VISIBLE : View.INVISIBLE);
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        lp.height = mHeaderVisible;
        mHeaderView.setLayoutParams(lp);
    }

    /**
     * ready is only read when no load is running; a running load always shows the loading hint and
     * spinner.
     */
    private void setFooterState(boolean ready) {
        mFooterProgress.setVisibility(mPullLoading ? View.VISIBLE : View.GONE);
        mFooterHint.setText(mPullLoading ? "正在加载..." : ready ? "松开载入更多" : "查看更多");
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        // Holds the header open at its content height while the refresh runs.
        setHeaderVisible(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Blocks a second load from a tap or pull while one is running.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterState(false);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no down event was seen since the last release, the first event sets the starting
        // point, so its delta is zero.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Header pulls are checked first. At the top, a downward drag opens the header,
                // and once it is open any drag resizes it, including back up.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderVisible > 0 || deltaY > 0)) {
                    // For example, a header at 40 px with the finger moving down 36 px becomes 40
                    // + 36 / 1.8 = 60 px.
                    setHeaderVisible((int) (mHeaderVisible + deltaY / OFFSET_RADIO));
                    // Keeps the list pinned at the top while the header grows.
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (mPullUp > 0 || deltaY < 0)) {
                    // Upward moves have a negative delta, so subtracting grows the pull; a 90 px
                    // upward drag adds 50 px.
                    mPullUp = Math.max(0, mPullUp - deltaY / OFFSET_RADIO);
                    setFooterState(mPullUp > pullLoadDelta());
                }
                break;
            // Up, cancel and any other action end the gesture and decide what the pull triggers.
            default:
                mLastY = -1;
                if (mHeaderVisible > 0 && !mPullRefreshing) {
                    // For example, with 60 px header content, releasing at 61 px refreshes and
                    // releasing at 60 px collapses the header.
                    if (mHeaderVisible > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setHeaderVisible(0);
                    }
                }
                if (mPullUp > 0 && !mPullLoading) {
                    if (mPullUp > pullLoadDelta()) {
                        startLoadMore();
                    } else {
                        setFooterState(false);
                    }
                }
                // Cleared so the next gesture starts counting its pull-up from zero.
                mPullUp = 0;
                break;
        }
        // The list still handles the event as usual, so it keeps scrolling alongside the pulls.
        return super.onTouchEvent(ev);
    }

    private float pullLoadDelta() {
        // 50 dp in pixels, for example 150 px at density 3.
        return PULL_LOAD_MORE_DELTA_DP * getResources().getDisplayMetrics().density;
    }

    /**
     * Told when the user asks for a refresh (pull down) or for more rows (pull up or footer tap).
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
