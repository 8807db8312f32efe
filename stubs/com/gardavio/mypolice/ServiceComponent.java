// Stand-in for the measurement SDK's component base of AdvertisingIdProvider: a component of AppMeasurement, ready once made.
package com.gardavio.mypolice;

public abstract class ServiceComponent {
    public final AppMeasurement host;

    public ServiceComponent(AppMeasurement host) {
        this.host = host;
    }

    public final void checkInitialized() {
        if (host == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean isAdIdCollectionDisabled();
}
