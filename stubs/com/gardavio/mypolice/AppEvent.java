// Stand-in for the measurement SDK's EventParcel: an event's name, parameters, origin and time.
package com.gardavio.mypolice;

public final class AppEvent {
    public final String name;
    public final BundleWrapper params;
    public final String origin;
    public final long timestamp;

    public AppEvent(String name, BundleWrapper params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
