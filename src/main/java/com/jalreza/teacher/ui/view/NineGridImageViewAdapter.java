/*
 * Supplies NineGridImageView with its cells. generateImageView creates each centre-cropped cell
 * view, and onDisplayImage, which subclasses must implement, loads one item's image into it.
 */
package com.jalreza.teacher.ui.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the image views of a NineGridImageView.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T item);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
