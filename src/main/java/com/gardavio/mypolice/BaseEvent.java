package com.gardavio.mypolice;

/**
 * An analytics event that works out its own name and parameters.
 */
public abstract class BaseEvent extends AnalyticsEvent {
    public BaseEvent() {
        super(null, null);
    }
}
