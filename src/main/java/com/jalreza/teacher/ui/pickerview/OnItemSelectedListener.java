/*
 * Single-method callback that receives the chosen item's index.
 */
package com.jalreza.teacher.ui.pickerview;

/**
 * 滚轮结果接口
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
