// Stand-in for the measurement SDK's screen tracker: the current screen event and the task that finishes it.
package com.gardavio.mypolice;

public final class EventTracker {
    public final MeasurementRuntime host;
    public Runnable pending;
    public EventInfo current;
    public long recordedAt;

    public EventTracker(MeasurementRuntime host) {
        this.host = host;
    }

    public static void record(EventTracker tracker, EventInfo event, boolean immediate, long timestamp) {
        tracker.current = event;
        tracker.recordedAt = timestamp;
    }
}
