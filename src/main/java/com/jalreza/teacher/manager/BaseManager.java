package com.jalreza.teacher.manager;

import android.content.Context;

import com.jalreza.teacher.utils.Logger;

/**
 * Base of the managers MyService starts and resets; both hooks may run more than once in one
 * service lifetime.
 */
public abstract class BaseManager {
    protected Logger logger = Logger.getLogger(getClass());

    public abstract void doOnStart(Context context);

    public abstract void reset();
}
