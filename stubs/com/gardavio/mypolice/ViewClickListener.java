// Stand-in for butterknife.internal.DebouncingOnClickListener (renamed): lets one click through per main-loop turn, then calls doClick.
package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // Posted on each click let through; while it waits in the main queue, further clicks are dropped.
    private static final Runnable RELEASE = () -> { };

    @Override
    public final void onClick(View v) {
        if (!MAIN.hasCallbacks(RELEASE)) {
            MAIN.post(RELEASE);
            doClick(v);
        }
    }

    public void doClick(View v) {
    }
}
