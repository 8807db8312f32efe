// Stand-in for Play services' device-state helpers of wake-lock events: screen and charging state, battery level.
package com.gardavio.mypolice;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class DeviceStats {
    /** Bit 1: screen on; bit 2: charging. */
    public static int getDeviceState(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int state = power != null && power.isInteractive() ? 1 : 0;
        Intent battery = batteryStatus(context);
        if (battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0) {
            state |= 2;
        }
        return state;
    }

    /** Charge as a fraction of full, or NaN when unknown. */
    public static float getBatteryLevel(Context context) {
        Intent battery = batteryStatus(context);
        if (battery == null) {
            return Float.NaN;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? Float.NaN : level / (float) scale;
    }

    static Intent batteryStatus(Context context) {
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
