package com.gardavio.mypolice;

/**
 * Shared stateless instance; each get reads the device id.
 */
public final class DeviceIdSupplier2 implements Supplier {

    public static final Supplier INSTANCE = new DeviceIdSupplier2();

    @Override
    public final Object get() {
        Flag<Long> flag = FlagDefaults.longFlag;
        return DeviceInfo.getDeviceId();
    }
}
