// Stand-in for com.google.android.gms.common.stats.WakeLockEvent: one wake-lock record sent to the stats service.
package com.google.android.gms.common.stats;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with public fields in this stub, whereas the library's WakeLockEvent is a
 * Parcelable written through SafeParcelWriter and read through getters.
 */
public final class WakeLockEvent implements Serializable {
    public final long timeMillis;
    public final int eventType;
    public final String wakeLockName;
    public final int wakeLockType;
    public final List<String> callingPackages;
    public final String eventKey;
    public final long elapsedRealtime;
    public final int deviceState;
    public final String secondaryWakeLockName;
    public final String hostPackage;
    public final float beginPowerPercentage;
    public final long timeout;
    public final String codePackage;
    public final boolean isWakeLockLeak;

    public WakeLockEvent(long timeMillis, int eventType, String wakeLockName, int wakeLockType,
                         List<String> callingPackages, String eventKey, long elapsedRealtime, int deviceState,
                         String secondaryWakeLockName, String hostPackage, float beginPowerPercentage,
                         long timeout, String codePackage, boolean isWakeLockLeak) {
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.eventKey = eventKey;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.secondaryWakeLockName = secondaryWakeLockName;
        this.hostPackage = hostPackage;
        this.beginPowerPercentage = beginPowerPercentage;
        this.timeout = timeout;
        this.codePackage = codePackage;
        this.isWakeLockLeak = isWakeLockLeak;
    }
}
