package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Swallows a task's error after logging it. Also a one-shot timer on the main thread: schedule
 * runs the action once after the delay unless cancel comes first.
 */
public class SilentErrorHandler implements Consumer<Throwable> {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable action;

    @Override
    public void accept(Throwable error) {
        Log.w("SilentErrorHandler", error);
    }

    public void schedule(Runnable action, long time, TimeUnit unit) {
        cancel();
        this.action = action;
        handler.postDelayed(action, unit.toMillis(time));
    }

    public void cancel() {
        if (action != null) {
            handler.removeCallbacks(action);
            action = null;
        }
    }
}
