/*
 * Package-private holder pairing one image view with one text view.
 */
package com.jalreza.teacher.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView imageView;
    TextView textView;
}
