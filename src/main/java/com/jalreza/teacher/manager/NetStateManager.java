/*
 * Manager subclass whose start and reset hooks both do nothing.
 */
package com.jalreza.teacher.manager;

import android.content.Context;

public class NetStateManager extends BaseManager {
    @Override
    public void doOnStart(Context context) {

    }

    @Override
    public void reset() {

    }
}
