// Stand-in for the measurement SDK's a flag read's owner: a component of the runtime.
package com.gardavio.mypolice;

public final class MeasurementOperation {
    public final MeasurementRuntime host;

    public MeasurementOperation(MeasurementRuntime host) {
        this.host = host;
    }
}
