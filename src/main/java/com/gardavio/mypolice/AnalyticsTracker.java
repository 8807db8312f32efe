/*
 * Forwards analytics events, screen names and user ids to the FirebaseAnalytics instance given at
 * construction, doing nothing when that instance or a needed argument is null.
 */
package com.gardavio.mypolice;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker implements IAnalyticsTracker {

    public FirebaseAnalytics analytics;

    public AnalyticsTracker(FirebaseAnalytics analytics){
        this.analytics = analytics;
    }

    /**
     * send message to analytics
     * @param event object with message
     */
    @Override
    public void logEvent(AnalyticsEvent event) {
        // Events without a parameter bundle are dropped rather than sent with empty parameters.
        if(analytics != null
                && event != null
                && event.getParams() != null) {
            analytics.logEvent(event.getName(),
                    event.getParams());
        }
    }

    @Override
    public void setCurrentScreen(String name, Activity activity) {
        if(analytics != null
                && name != null
                && activity != null) {
            // Null is passed as the screen class override.
            analytics.setCurrentScreen(activity, name, null);
        }
    }

    @Override
    public void setUserId(String id) {
        if(analytics != null
                && id != null) {
            analytics.setUserId(id);
        }
    }

}
