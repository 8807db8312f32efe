// Stand-in for the measurement SDK's the configuration reader: a component of the runtime.
package com.gardavio.mypolice;

public final class ConfigHolder {
    public final MeasurementRuntime app;

    public ConfigHolder(MeasurementRuntime app) {
        this.app = app;
    }
}
