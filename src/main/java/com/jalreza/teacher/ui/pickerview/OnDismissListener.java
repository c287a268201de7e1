/*
 * Single-method callback that receives an untyped Object on dismissal.
 */
package com.jalreza.teacher.ui.pickerview;

/**
 * 滚轮对话框关闭监听
 */

public interface OnDismissListener {
    void onDismiss(Object o);
}
