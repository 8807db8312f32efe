package com.gardavio.mypolice;

import android.os.Bundle;

import com.gardavio.mypolice.application.PoliceApplication;

/**
 * Logs the registration funnel: each event carries the number of the step it marks.
 */
public final class AnalyticsLogger {

    public static void logEvent(String name, int step) {
        PoliceApplication application = PoliceApplication.getInstance();
        if (application == null || application.getAnalyticsTracker() == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("step", step);
        application.getAnalyticsTracker().logEvent(new AnalyticsEvent(name, params));
    }
}
