package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * While location is off: checks every 10 s whether it is on again and then retries the region
 * check, for at most LocationIntervals.REFRESH_INTERVAL.
 */
public class RegionLocationIntentService {
    public static final long CHECK_INTERVAL_MS = 10_000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remainingMs = LocationIntervals.REFRESH_INTERVAL;

    public void createTimerTask() {
        handler.postDelayed(this::check, CHECK_INTERVAL_MS);
    }

    public final void check() {
        remainingMs -= CHECK_INTERVAL_MS;
        if (LocationHelper.isLocationEnabled()) {
            PoliceApplication.getInstance().getSessionManager().getRegionManager().forceRegionRefresh();
        } else if (remainingMs > 0) {
            handler.postDelayed(this::check, CHECK_INTERVAL_MS);
        }
    }
}
