// Stand-in for the measurement SDK's worker-thread component base (its runtime under every name the copies use).
package com.gardavio.mypolice;

public abstract class MeasurementComponent {
    public final MeasurementRuntime host;
    public final MeasurementRuntime runtime;
    public final MeasurementRuntime measurement;
    public final MeasurementRuntime component;

    public MeasurementComponent(MeasurementRuntime runtime) {
        this.host = runtime;
        this.runtime = runtime;
        this.measurement = runtime;
        this.component = runtime;
    }

    public void checkOnWorkerThread() {
        runtime.getScheduler().checkOnWorkerThread();
    }

    public void verifyWorkerThread() {
        checkOnWorkerThread();
    }

    /** True when the component sets itself up later. */
    public abstract boolean initializeComponent();
}
