// Stand-in for the measurement SDK's owner of a property fetch (its runtime, renamed a).
package com.gardavio.mypolice;

public final class TaskOwner {
    public final MeasurementRuntime a;

    public TaskOwner(MeasurementRuntime a) {
        this.a = a;
    }
}
