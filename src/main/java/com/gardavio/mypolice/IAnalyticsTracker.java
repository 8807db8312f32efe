package com.gardavio.mypolice;

/**
 * A tracker that also knows the signed-in user.
 */
public interface IAnalyticsTracker extends Tracker {

    void setUserId(String id);
}
