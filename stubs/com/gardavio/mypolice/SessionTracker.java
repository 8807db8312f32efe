// Stand-in for the measurement SDK's holder of a session's pending release task.
package com.gardavio.mypolice;

public final class SessionTracker {
    public final MeasurementRuntime host;
    public Runnable pendingTask;

    public SessionTracker(MeasurementRuntime host) {
        this.host = host;
    }
}
