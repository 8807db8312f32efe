// Stand-in for the measurement SDK's OnEventListener.
package com.gardavio.mypolice;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
