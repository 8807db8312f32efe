/*
 * Waits up to 30 seconds for airplane mode to be switched off, then hands the best known location
 * with the trust source and trust info to a listener. listenForAirplaneMode registers a broadcast
 * receiver and a timer task for one wait; whichever finishes first cancels the timer, unregisters
 * the receiver and reports. isAirplaneModeOff reads the system setting that fits the platform
 * version.
 */
package com.gardavio.mypolice.util.sos.sender.trust;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.gardavio.mypolice.AirplaneModeListener;
import com.gardavio.mypolice.LocationCallback;
import com.gardavio.mypolice.TrustInfoProvider;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.util.sos.BestLocationListener;

import java.util.Timer;
import java.util.TimerTask;

public class AirplaneHelper {
    public final BestLocationListener locationListener;
    public final LocationCallback trustSource;
    public final TrustInfoProvider trustInfo;

    public AirplaneHelper(
            final LocationCallback trustSource,
            final TrustInfoProvider trustInfo,
            final BestLocationListener locationListener) {

        this.trustSource = trustSource;
        this.trustInfo = trustInfo;
        this.locationListener = locationListener;
    }

    /**
     * Each call creates its own timer and receiver, so overlapping calls wait independently.
     */
    public void listenForAirplaneMode(AirplaneModeListener listener) {
        Timer timer = new Timer();
        AirplaneModeReceiver airplaneModeReceiver = new AirplaneModeReceiver(listener, timer);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        PoliceApplication.getInstance().registerReceiver(airplaneModeReceiver, intentFilter);
        // After 30000 ms the timeout reports whatever best location exists at that moment, which
        // may be null.
        timer.schedule(new AirplaneTimeoutTask(listener, airplaneModeReceiver), 30000);
    }

    public class AirplaneModeReceiver extends BroadcastReceiver {
        public final Timer timer;
        public final AirplaneModeListener listener;

        public AirplaneModeReceiver(AirplaneModeListener listener, Timer timer) {
            this.timer = timer;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that switches airplane mode on is ignored and the wait continues.
            if (isAirplaneModeOff()) {
                // Cancelling the timer drops the pending timeout task so it does not unregister or
                // report a second time.
                timer.cancel();
                context.unregisterReceiver(this);
                listener.onAirplaneModeResult(locationListener.getBestLocation(), trustSource, trustInfo);
            }
        }
    }

    public class AirplaneTimeoutTask extends TimerTask {
        public final AirplaneModeReceiver receiver;
        public final AirplaneModeListener listener;

        public AirplaneTimeoutTask(AirplaneModeListener listener, AirplaneModeReceiver receiver) {
            this.receiver = receiver;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Runs on the timer's thread, so here the listener is called off the main thread,
            // while the receiver path calls it on the thread delivering the broadcast.
            receiver.timer.cancel();
            PoliceApplication.getInstance().unregisterReceiver(receiver);
            listener.onAirplaneModeResult(locationListener.getBestLocation(), trustSource, trustInfo);
        }
    }

    public static boolean isAirplaneModeOff() {
        // From API 17 the setting lives in Settings.Global; a missing value reads as 0, which
        // counts as off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            /* below jelly bean MR1*/
            return Settings.System.getInt(PoliceApplication.getInstance().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 0;
        } else {
            /* jelly bean MR1 and above */
            return Settings.Global.getInt(PoliceApplication.getInstance().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0;
        }
    }
}
