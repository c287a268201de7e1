/*
 * Generic item source: a count, lookup by index, and the reverse index lookup.
 */
package com.jalreza.teacher.ui.pickerview;

/**
  滚轮适配器接口
 */

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
