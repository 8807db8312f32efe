package com.gardavio.mypolice;

import android.app.Activity;
import android.content.Context;

/**
 * Screen and event analytics as the screens use it.
 */
public interface Tracker {

    void setCurrentScreen(String name, Activity activity);

    void logEvent(AnalyticsEvent event);

    default void trackScreen(String name, Activity activity) {
        setCurrentScreen(name, activity);
    }

    /**
     * Some screens pass their activity as a Context.
     */
    default void trackScreen(String name, Context context) {
        if (context instanceof Activity) {
            setCurrentScreen(name, (Activity) context);
        }
    }
}
