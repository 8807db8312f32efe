/*
 * Component bound to an AppMeasurement whose stop only asserts that it is called on the
 * scheduler's worker thread.
 */
package com.gardavio.mypolice;

public class ServiceHolder extends BaseComponent implements HostComponent {
    public ServiceHolder(AppMeasurement measurement) {
        super(measurement);
        Preconditions.checkNotNull(measurement);
    }

    @Override
    public final void stop() {
        measurement.getScheduler().checkOnWorkerThread();
    }
}
