/*
 * Location helpers: isLocationEnabled is true if either the GPS or the network provider is on, and
 * showGpsWarning shows a disabled-GPS toast.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.gardavio.mypolice.application.PoliceApplication;

public class LocationHelper {
    public static boolean warningShown = true;


    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) PoliceApplication.getInstance()
                .getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void showGpsWarning(Context context) {
        // warningShown gates the toast: it is cleared when the toast shows and set back to true
        // 3000 ms later on the main looper, so calls within those three seconds show nothing.
        if (warningShown) {
            warningShown = false;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> warningShown = true, 3000);
            DialogHelper.showToast(PoliceApplication.getInstance().getCurrentActivity(), R.string.gps_disabled_warning, android.widget.Toast.LENGTH_LONG);
        }
    }

}
