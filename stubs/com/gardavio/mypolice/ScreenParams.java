// Stand-in for the measurement SDK's screen parameters: puts the current screen into an event's parameters.
package com.gardavio.mypolice;

import android.os.Bundle;

public final class ScreenParams {
    public static void putScreenInfo(MeasurementRuntime.Screen screen, Bundle params, boolean overwrite) {
        if (screen == null) {
            if (overwrite) {
                params.remove("_sn");
                params.remove("_sc");
                params.remove("_si");
            }
            return;
        }
        if (overwrite || !params.containsKey("_sn")) {
            if (screen.name != null) {
                params.putString("_sn", screen.name);
            }
            if (screen.className != null) {
                params.putString("_sc", screen.className);
            }
            params.putLong("_si", screen.id);
        }
    }
}
