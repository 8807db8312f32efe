// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: keeps the logged events, the user id and the current screen in memory (nothing is sent).
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    static FirebaseAnalytics instance;

    public final Context context;
    final List<Event> events = new ArrayList<>();
    String userId;
    String currentScreen;

    FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Event(name, params != null ? new Bundle(params) : null));
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    /** screenClass null means the activity's class name. */
    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        // A null screenName falls back here to screenClass, then to the activity's simple class
        // name. In Firebase, a null screen name clears the current screen name instead.
        currentScreen = screenName != null ? screenName : (screenClass != null ? screenClass : activity.getClass().getSimpleName());
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
