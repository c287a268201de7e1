/*
 * Receives the Controller when a guide is shown and when it is removed.
 */
package com.jalreza.teacher.newbie;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
