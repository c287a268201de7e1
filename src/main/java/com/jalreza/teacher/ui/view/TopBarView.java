/*
 * Builds a reusable title bar by inflating one layout into this horizontal container and exposing
 * chainable setters for its left icon, left text, centre title, right icon, right text and a time
 * label. init inflates the layout, caches the six child views in a holder, and installs default
 * click listeners that forward taps to optional callback fields set later through the
 * setOn...Listener methods. initViewsVisible decides which parts show, and several setters read
 * the current visibility, so a caller normally chooses the visible parts first and then sets
 * content and listeners. Most setters return this so calls can be chained.
 */
package com.jalreza.teacher.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreza.teacher.R;

/**
 * Describe:
 *  拟态通用标题栏(靠左、中间、两边)
 */
public class TopBarView extends LinearLayout {
    /**
     * Context passed to whichever constructor ran; later used to resolve drawable and color
     * resources.
     */
    private Context context;
    /**
     * Root of the inflated title layout; setAppBackground colors this child rather than the outer
     * LinearLayout.
     */
    private View viewAppTitle;
    /**
     * Holder with the cached child views; it is created in init, so it is non-null once any
     * constructor returns.
     */
    private MyViewHolder mViewHolder;

    /**
     * Callback targets read by the default click listeners from init; each stays null until its
     * setter runs, and while null a tap does nothing.
     */
    private OnLeftButtonClickListener mLeftButtonClickListener;
    private OnRightButtonClickListener mRightButtonClickListener;
    private OnLeftTextClickListener mLeftTextClickListener;
    private OnRightTextClickListener mRightTextClickListener;
    private OnTittleClickListener mTittleClickListener;

    /**
     * Each constructor stores the context and runs init, so the bar is fully built whichever
     * constructor code or XML inflation uses.
     */
    public TopBarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Order matters here: the layout is added as a child before the holder is created, because the
     * holder looks its views up through this view's findViewById, which only searches attached
     * descendants. Inflating with a null parent means the full-width, wrap-height params passed to
     * addView are the ones applied.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewAppTitle = inflater.inflate(R.layout.tittle_bar, null);
        addView(viewAppTitle, layoutParams);

        mViewHolder = new MyViewHolder(this);



        //返回
         mViewHolder.mIVLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLeftButtonClickListener != null) {
                    mLeftButtonClickListener.onLeftButtonClick(view);
                }
            }
        });
         //右 图片
        mViewHolder.mIvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightButtonClickListener != null) {
                    mRightButtonClickListener.OnRightButtonClick(view);
                }
            }
        });

        //左 文字
        mViewHolder.mTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLeftTextClickListener != null) {
                    mLeftTextClickListener.onLeftTextClick(view);
                }
            }
        });

        //右 文字
        mViewHolder.mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightTextClickListener != null) {
                    mRightTextClickListener.OnRightTextClick(view);
                }
            }
        });
        //标题
        mViewHolder.mTvTittle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTittleClickListener != null) {
                    // Title taps are forwarded through the interface method named
                    // onLeftTittleClick.
                    mTittleClickListener.onLeftTittleClick(view);
                }
            }
        });
    }

    /**
     * 标题
     * @param titleText 标题文字
     * @param resouseId 标题右边的图片
     */
    public TopBarView setTitleText(String titleText, int resouseId) {
        // Null or empty text keeps the title's existing text, so passing "" changes only the
        // drawable.
        if (!TextUtils.isEmpty(titleText)) {
            mViewHolder.mTvTittle.setText(titleText);
        }
        // -1 means no drawable and clears all compound drawables; any other value is loaded as a
        // drawable resource. For example, setTitleText("Home", -1) shows Home with no icon.
        if (resouseId != -1) {
            Drawable rightDrawable = ContextCompat.getDrawable(context, resouseId);
            // setCompoundDrawables draws a drawable within its own bounds, so bounds are first set
            // to its minimum width and height; the drawable is placed after the text, on the
            // right.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable
                    .getMinimumHeight());
            mViewHolder.mTvTittle.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            mViewHolder.mTvTittle.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }


    /**
     * 左边 文字
     *
     * @param titleText 左边的文字
     * @param resouseId 右边的图片
     */
    public TopBarView setLeftText(String titleText, int resouseId) {
        // Same rules as setTitleText: empty text is ignored, and -1 clears the icon shown after
        // the left text.
        if (!TextUtils.isEmpty(titleText)) {
            mViewHolder.mTvLeft.setText(titleText);
        }
        if (resouseId != -1) {
            Drawable rightDrawable = ContextCompat.getDrawable(context, resouseId);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable
                    .getMinimumHeight());
            mViewHolder.mTvLeft.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            mViewHolder.mTvLeft.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }

    /**
     * 导航左边文字颜色
     */
    public TopBarView setLeftTextColor(int textColor) {
        // textColor is a color resource id resolved into a ColorStateList, not a packed ARGB
        // value, unlike the argument of setAppBackground.
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, textColor);
        mViewHolder.mTvLeft.setTextColor(colorStateList);
        return this;
    }
    /**
     * 左边文字背景
     */
    public TopBarView setLeftTextBgColor(Drawable drawable) {
        mViewHolder.mTvLeft.setBackground(drawable);
        return this;
    }

    /**
     * 左边图片按钮
     */
    public TopBarView setLeftIco(int resId) {
        // Only a currently visible left icon is touched. A resId above zero keeps it visible with
        // that image; zero or below hides it with GONE, and later calls are then ignored until
        // initViewsVisible shows it again. For example, setLeftIco(0) hides it, and a following
        // setLeftIco(R.drawable.a) does nothing.
        if (mViewHolder.mIVLeft.getVisibility() == View.VISIBLE) {
            mViewHolder.mIVLeft.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
            mViewHolder.mIVLeft.setImageResource(resId);
        }
        return this;
    }

    public TopBarView setLeftIco(Drawable leftIco) {
        // Unlike the int overload, this one never changes visibility; it only replaces the image
        // when the icon is visible.
        if (mViewHolder.mIVLeft.getVisibility() == View.VISIBLE) {
            mViewHolder.mIVLeft.setImageDrawable(leftIco);
        }
        return this;
    }

    /**
     * 左边按钮背景
     */
    public TopBarView setLeftIcoBgColor(Drawable drawable) {
        mViewHolder.mIVLeft.setBackground(drawable);
        return this;
    }

    /**
     * 右边图片按钮
     */
    public TopBarView setRightIco(Drawable rightIco) {
        // Same visibility guard as setLeftIco(Drawable): a hidden right icon keeps its old image.
        if (mViewHolder.mIvRight.getVisibility() == View.VISIBLE) {
            mViewHolder.mIvRight.setImageDrawable(rightIco);
        }
        return this;
    }

    /**
     * 右边按钮背景
     */
    public TopBarView setRightIcoBgColor(Drawable drawable) {
        mViewHolder.mIvRight.setBackground(drawable);
        return this;
    }


    /**
     * 右边 文字
     *
     * @param titleText 右边的文字
     * @param resouseId 右边的图片
     */
    public TopBarView setRightText(String titleText, int resouseId) {
        // Same text and -1 drawable rules as setTitleText, applied to the right text.
        if (!TextUtils.isEmpty(titleText)) {
            mViewHolder.mTvRight.setText(titleText);
        }

        if (resouseId != -1) {
            Drawable rightDrawable = ContextCompat.getDrawable(context, resouseId);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable
                    .getMinimumHeight());
            mViewHolder.mTvRight.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            mViewHolder.mTvRight.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }

    /**
     * 导航右边文字颜色
     */
    public TopBarView setRightTextColor(int textColor) {
        // Takes a color resource id, as setLeftTextColor does.
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, textColor);
        mViewHolder.mTvRight.setTextColor(colorStateList);
        return this;
    }

    /**
     * 右边文字背景
     */
    public TopBarView setRightTextBgColor(Drawable drawable) {
        mViewHolder.mTvRight.setBackground(drawable);
        return this;
    }

    /**
     * 导航中间标题文字颜色
     */
    public TopBarView setCenterTextColor(int textColor) {
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, textColor);
        mViewHolder.mTvTittle.setTextColor(colorStateList);
        return this;
    }

    /**
     * 中间标题背景
     */
    public TopBarView setCenterTextBgColor(Drawable drawable) {
        mViewHolder.mTvTittle.setBackground(drawable);
        return this;
    }

    /*
    监听左边按钮
     */
    public TopBarView setLeftIcoListening(View.OnClickListener listen) {
        // Visibility is checked once, at call time; if the icon is GONE the listener is dropped
        // rather than kept for later. When it is set, it replaces the forwarding listener from
        // init, so OnLeftButtonClickListener stops firing for this view.
        if (mViewHolder.mIVLeft.getVisibility() == View.VISIBLE) {
            mViewHolder.mIVLeft.setOnClickListener(listen);
        }
        return this;
    }
    /*
   监听右边按钮
    */
    public TopBarView setRightIcoListening(View.OnClickListener listen) {
        // Same rule as setLeftIcoListening; once applied, OnRightButtonClickListener no longer
        // fires for the right icon.
        if (mViewHolder.mIvRight.getVisibility() == View.VISIBLE) {
            mViewHolder.mIvRight.setOnClickListener(listen);
        }
        return this;
    }

    /*
     监听左边文字
      */
    public TopBarView setLeftTextListening(View.OnClickListener listen) {
        // Same rule; once applied, it replaces the forwarding to OnLeftTextClickListener.
        if (mViewHolder.mTvLeft.getVisibility() == View.VISIBLE) {
            mViewHolder.mTvLeft.setOnClickListener(listen);
        }
        return this;
    }

    /*
     监听右边文字
      */
    public TopBarView setRightTextListening(View.OnClickListener listen) {
        // Same rule; once applied, it replaces the forwarding to OnRightTextClickListener.
        if (mViewHolder.mTvRight.getVisibility() == View.VISIBLE) {
            mViewHolder.mTvRight.setOnClickListener(listen);
        }
        return this;
    }

    /*
     监听中间的标题
      */
    public TopBarView setTittleListening(View.OnClickListener listen) {
        // Same rule; once applied, it replaces the forwarding to OnTittleClickListener.
        if (mViewHolder.mTvTittle.getVisibility() == View.VISIBLE) {
            mViewHolder.mTvTittle.setOnClickListener(listen);
        }
        return this;
    }

    /**
     * @param isLeftButtonVisile  是否显示左边按钮
     * @param isCenterTitleVisile 是否显示中间标题
     * @param isRightIconVisile   是否显示右边图标
     * @param isRightTitleVisile  是否显示右边标题
     * @param isLeftTextVisile    是否显示左边文字
     * @param isTimeTextVisible   是否显示时间文字
     */
    public void initViewsVisible(boolean isLeftButtonVisile, boolean isCenterTitleVisile,
                                 boolean isRightIconVisile, boolean isRightTitleVisile,
                                 boolean isLeftTextVisile,boolean isTimeTextVisible) {

        // Each flag maps true to VISIBLE and false to GONE, so hidden parts take no space in the
        // row. Call this before setLeftIco, setRightIco and the setXListening methods, because
        // those check visibility and skip hidden views.
        mViewHolder.mIVLeft.setVisibility(isLeftButtonVisile ? View.VISIBLE : View.GONE);
        mViewHolder.mTvTittle.setVisibility(isCenterTitleVisile ? View.VISIBLE : View.GONE);

        if (!isRightIconVisile) {
            mViewHolder.mIvRight.setVisibility(View.GONE);
        } else {
            mViewHolder.mIvRight.setVisibility(View.VISIBLE);
        }

        if (!isRightTitleVisile) {
            mViewHolder.mTvRight.setVisibility(View.GONE);
        } else {
            mViewHolder.mTvRight.setVisibility(View.VISIBLE);
        }

        mViewHolder.mTvLeft.setVisibility(isLeftTextVisile ? View.VISIBLE : View.GONE);

        // This is the only place in the class that changes the time label.
        mViewHolder.mTvTittleTime.setVisibility(isTimeTextVisible? View.VISIBLE:View.GONE);
    }


    public void setAppBackground(int color) {
        // color is a packed color int, not a resource id.
        viewAppTitle.setBackgroundColor(color);
    }

    /**
     * Stores the callback that the left icon's default listener forwards to; passing null turns
     * that forwarding off.
     */
    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listen) {
        this.mLeftButtonClickListener = listen;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listen) {
        this.mRightButtonClickListener = listen;
    }

    public void setOnLeftTextClickListener(OnLeftTextClickListener listen) {
        this.mLeftTextClickListener = listen;
    }

    public void setOnRightTextClickListener(OnRightTextClickListener listen) {
        this.mRightTextClickListener = listen;
    }

    public void setOnTittleClickListener(OnTittleClickListener listen) {
        this.mTittleClickListener = listen;
    }



    /**
     * Each callback receives the tapped child view.
     */
    public interface OnLeftButtonClickListener {
        void onLeftButtonClick(View v);
    }

    public interface OnRightButtonClickListener {
        void OnRightButtonClick(View v);
    }

    public interface OnLeftTextClickListener {
        void onLeftTextClick(View v);
    }

    public interface OnRightTextClickListener {
        void OnRightTextClick(View v);
    }


    public interface OnTittleClickListener {
        void onLeftTittleClick(View v);
    }


    /**
     * Caches the six child lookups once so that setters don't repeat findViewById; the fields are
     * package-private and read directly by the outer class.
     */
    static class MyViewHolder {
        TextView mTvTittle;
        ImageView mIvRight;
        TextView mTvRight;
        TextView mTvLeft;
        ImageView mIVLeft;
        TextView mTvTittleTime;

        public MyViewHolder(View v) {
            // Each id must exist in the inflated layout with the matching widget type: a wrong
            // type fails the cast here, and a missing id leaves the field null.
            mTvTittle = (TextView) v.findViewById(R.id.tv_tittle_center);
            mIvRight = (ImageView) v.findViewById(R.id.iv_tittle_right);
            mTvRight = (TextView) v.findViewById(R.id.tv_tittle_right);
            mTvLeft = (TextView) v.findViewById(R.id.tv_tittle_left);
            mIVLeft = (ImageView) v.findViewById(R.id.iv_tittle_back);
            mTvTittleTime= (TextView) v.findViewById(R.id.tv_tittle_time);
        }
    }
}
