/*
 * Receives start, stop, pause and destroy lifecycle notifications.
 */
package com.gardavio.mypolice;

public interface LifecycleCallback {

    void onStart();

    void onStop();

    void onPause();

    void onDestroy();


}
