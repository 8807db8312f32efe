// Stand-in for the measurement SDK's device id: a hash of the device's build fingerprint.
package com.gardavio.mypolice;

import android.os.Build;

public final class DeviceInfo {
    public static long getDeviceId() {
        return String.valueOf(Build.FINGERPRINT).hashCode() & 0xffffffffL;
    }
}
