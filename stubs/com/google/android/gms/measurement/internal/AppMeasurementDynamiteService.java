// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService: the measurement service entry (no measurement here).
package com.google.android.gms.measurement.internal;

import com.gardavio.mypolice.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    /** The measurement runtime the service works with (EventListenerBridge logs through it). */
    public MeasurementRuntime a;
}
