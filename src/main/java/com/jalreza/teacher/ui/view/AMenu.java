/*
 * Builds a radial pop-out menu from an inflated layout. A toggle image spins 135 degrees while six
 * of the seven other images slide out from the centre to points on a 250-pixel circle, and they
 * slide back when the menu closes. Whether the menu is open is kept as a Boolean tag on the toggle
 * image, which onClick, closeMenu and the item branches all read or reset. Item clicks are
 * forwarded to a MenuItemClicklistener and then close the menu; on opening, the listener also
 * receives one of the images directly.
 */
package com.jalreza.teacher.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalreza.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class AMenu extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "AMenu";
    private final int radius2 = 250;
    private ImageView iv8;
    private ImageView iv7;
    private ImageView iv6;
    private ImageView iv5;
    private ImageView iv4;
    private ImageView iv3;
    private ImageView iv2;
    private ImageView iv1;
    /**
     * Filled by init in layout order iv18 down to iv12, so index 0 is iv8 and index 5 is iv3; the
     * animation loops start at 1, so index 0 never moves.
     */
    private List<ImageView> images = new ArrayList();
    private MenuItemClicklistener mClicklistener;

    /**
     * Runs once from the constructor, after inflation, because the lookups need the inflated
     * children; iv1 is kept out of images so the ring maths spreads only the others.
     */
    private void init() {
        View.inflate(this.getContext(), R.layout.amenu_item, this);
        this.iv8 = (ImageView) this.findViewById(R.id.iv18);
        this.images.add(this.iv8);
        this.iv7 = (ImageView) this.findViewById(R.id.iv17);
        this.images.add(this.iv7);
        this.iv6 = (ImageView) this.findViewById(R.id.iv16);
        this.images.add(this.iv6);
        this.iv5 = (ImageView) this.findViewById(R.id.iv15);
        this.images.add(this.iv5);
        this.iv4 = (ImageView) this.findViewById(R.id.iv14);
        this.images.add(this.iv4);
        this.iv3 = (ImageView) this.findViewById(R.id.iv13);
        this.images.add(this.iv3);
        this.iv2 = (ImageView) this.findViewById(R.id.iv12);
        this.images.add(this.iv2);
        this.iv1 = (ImageView) this.findViewById(R.id.iv11);
        this.iv1.setOnClickListener(this);

        // iv3 is handed to the listener when the menu opens instead of being clickable
        for (ImageView image : this.images) {
            if (image != this.iv3) {
                image.setOnClickListener(this);
            }
        }

    }

    public AMenu(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    public AMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMenu(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public void closeMenu() {
        // A null tag, meaning the toggle was never pressed, counts as closed, so calling this
        // before any opening does nothing.
        Boolean isShow = (Boolean) this.iv1.getTag();
        if (isShow != null && isShow) {
            this.iv1.setTag(false);
            this.closeCircleMenu();

        }

    }

    @RequiresApi(
            api = 11
    )
    public void onClick(View v) {
        // Item branches notify the listener only if one is set, but always reset the tag and close
        // the menu; a click whose id has no case leaves the menu as it is.
        switch (v.getId()) {
            case R.id.iv11:
                Boolean isShowing = (Boolean) this.iv1.getTag();
                if (isShowing != null && isShowing) {
                    this.iv1.setTag(false);
                    this.closeCircleMenu();
                } else {
                    this.iv1.setTag(true);
                    this.showCircleMenu();
                }
                break;
            case R.id.iv12:
                if (this.mClicklistener != null) {
                    // The callbacks do not follow the view numbers: iv12 calls item4, iv14 calls
                    // item2 and iv15 calls item1.
                    this.mClicklistener.item4();

                }
                this.iv1.setTag(false);
                this.closeCircleMenu();
                break;
            case R.id.iv14:
                if (this.mClicklistener != null) {
                    this.mClicklistener.item2();
                }

                this.iv1.setTag(false);
                this.closeCircleMenu();
                break;
            case R.id.iv15:
                if (this.mClicklistener != null) {
                    this.mClicklistener.item1();
                }

                this.iv1.setTag(false);
                this.closeCircleMenu();
        }

    }

    @RequiresApi(
            api = 11
    )
    private void closeCircleMenu() {
        this.iv1CloseAnimator();
        for (int i = 1; i < this.images.size(); ++i) {
            PointF point = new PointF();
            // With seven listed images the divisor is 6, so avgAngle is 60 and items 1 to 6 sit at
            // 60, 120, 180, 240, 300 and 360 degrees.
            int avgAngle = 360 / (this.images.size() - 1);
            int angle = avgAngle * i;
            // The constant converts degrees to radians (pi/180); for i = 1, cos 60° * 250 = 125
            // and sin 60° * 250 ≈ 216.5, and translationY grows downward, so that item goes right
            // and down.
            point.x = (float) Math.cos((double) angle * 0.017453292519943295D) * 250.0F;
            point.y = (float) Math.sin((double) angle * 0.017453292519943295D) * 250.0F;
            // Runs from the ring point back to 0, the exact reverse of showCircleMenu, so both
            // loops must compute the same points.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(this.images.get(i), "translationX", point.x, 0.0F);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this.images.get(i), "translationY", point.y, 0.0F);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200L);
            // Each item starts 10 ms after the previous one (10 to 60 ms), staggering the 200 ms
            // slides.
            animatorSet.setStartDelay((long) (i * 10));
            animatorSet.play(objectAnimatorX).with(objectAnimatorY);
            animatorSet.start();
        }
    }

    private void iv1CloseAnimator() {
        // Mirrors iv1StartAnimator, turning the toggle from 135 back to 0 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.iv1, "rotation", 135.0F, 0.0F);
        animator.setDuration(200L);
        animator.start();
    }

    @RequiresApi(
            api = 11
    )
    private void showCircleMenu() {
        // Fires before the animations, with images.get(5), which is iv3 given the order init fills
        // the list in.
        if (mClicklistener != null) {
            mClicklistener.item3(images.get(5));
        }
        this.iv1StartAnimator();

        for (int i = 1; i < this.images.size(); ++i) {
            PointF point = new PointF();
            int avgAngle = 360 / (this.images.size() - 1);
            int angle = avgAngle * i;
            point.x = (float) Math.cos((double) angle * 0.017453292519943295D) * 250.0F;
            point.y = (float) Math.sin((double) angle * 0.017453292519943295D) * 250.0F;
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(this.images.get(i), "translationX", 0.0F, point.x);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this.images.get(i), "translationY", 0.0F, point.y);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200L);
            animatorSet.setStartDelay((long) (i * 10));
            animatorSet.play(objectAnimatorX).with(objectAnimatorY);
            animatorSet.start();
        }

    }

    private void iv1StartAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.iv1, "rotation", 0.0F, 135.0F);
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * Replaces any earlier listener; with null the menu still opens and closes but no callbacks
     * fire.
     */
    public void setOnItemClistener(MenuItemClicklistener clistener) {
        this.mClicklistener = clistener;
    }

    /**
     * item3 differs from the rest: it fires when the menu opens rather than on an item click, and
     * receives the view to act on.
     */
    public interface MenuItemClicklistener {
        void item1();

        void item2();

        void item3(ImageView imageView);

        void item4();
    }
}
