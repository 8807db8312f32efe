// Stand-in for the measurement SDK's event listener interface that AnalyticsForwarder.Callback extends.
package com.gardavio.mypolice;

import android.os.Bundle;

public interface ListenerBase {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
