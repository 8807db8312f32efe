package com.gardavio.mypolice;

import android.view.MotionEvent;

/**
 * The listener interface for receiving View's onFling events.
 */
public interface FlingListener {

    /**
     * View's onFling event handler.
     *
     * @return true, if OnFling code is handled.
     */
    boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float deltaX, float deltaY);
}
