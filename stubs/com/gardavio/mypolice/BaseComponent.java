// Stand-in for the measurement SDK's component base: a part of the runtime (under every name the copies use).
package com.gardavio.mypolice;

public class BaseComponent {
    public final MeasurementRuntime app;
    public final MeasurementRuntime measurement;
    public final MeasurementRuntime runtime;

    public BaseComponent(MeasurementRuntime app) {
        this.app = app;
        this.measurement = app;
        this.runtime = app;
    }

    public void stop() {
    }
}
