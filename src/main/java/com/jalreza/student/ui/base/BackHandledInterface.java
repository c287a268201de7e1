/*
 * Declares a single boolean onBackPressed callback for back-key handling.
 */
package com.jalreza.student.ui.base;

public interface BackHandledInterface {
    public boolean onBackPressed();
}
