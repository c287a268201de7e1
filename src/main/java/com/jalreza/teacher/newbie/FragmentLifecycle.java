/*
 * Callbacks mirroring fragment lifecycle stages: start, stop, view destruction, destroy.
 */
package com.jalreza.teacher.newbie;

public interface FragmentLifecycle {
    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
