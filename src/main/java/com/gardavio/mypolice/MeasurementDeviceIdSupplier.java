/*
 * Singleton Supplier whose get returns DeviceInfo.getDeviceId() on each call.
 */
package com.gardavio.mypolice;

public final class MeasurementDeviceIdSupplier implements Supplier {

    public static final Supplier INSTANCE = new MeasurementDeviceIdSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagDefaults.longFlag;
        return DeviceInfo.getDeviceId();
    }
}
