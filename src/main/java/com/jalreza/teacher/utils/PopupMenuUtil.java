package com.jalreza.teacher.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalreza.teacher.R;

/**
 * 弹出菜单（单例）
 * Tapping the symbol opens the menu under it; tapping again (or outside) closes it. The menu's
 * entries go in util_popup_menu's util_popup_menu_items.
 */
public class PopupMenuUtil {
    private static PopupMenuUtil instance;
    private PopupWindow popupWindow;

    private PopupMenuUtil() {
    }

    public static synchronized PopupMenuUtil getInstance() {
        if (instance == null) {
            instance = new PopupMenuUtil();
        }
        return instance;
    }

    public void _show(Context context, View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.util_popup_menu, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets an outside touch or back close the window on older versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
