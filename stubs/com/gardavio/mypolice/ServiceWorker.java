// Stand-in for the measurement SDK's service component base: a component of a host, ready once made.
package com.gardavio.mypolice;

public abstract class ServiceWorker {
    public final MeasurementRuntime measurement;

    public ServiceWorker(HostActivity host) {
        this.measurement = host.getRuntime();
    }

    public final void checkInitialized() {
        if (measurement == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean shouldRetry();
}
