// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService: the measurement service entry (no measurement here).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
