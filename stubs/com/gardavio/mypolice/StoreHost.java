// Stand-in for the measurement SDK's the user-property store's owner: a component of the runtime.
package com.gardavio.mypolice;

public final class StoreHost {
    public final MeasurementRuntime host;

    public StoreHost(MeasurementRuntime host) {
        this.host = host;
    }
}
