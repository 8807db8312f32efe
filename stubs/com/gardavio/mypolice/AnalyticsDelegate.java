// Stand-in for the measurement SDK's API delegate: the calls AnalyticsForwarder hands on.
package com.gardavio.mypolice;

import android.os.Bundle;

public interface AnalyticsDelegate {
    void logEvent(String origin, String name, Bundle params);

    void registerListener(AnalyticsForwarder.Callback callback);

    void setProperty(String origin, String name, Object value, boolean notify);

    void setCollectionEnabled(boolean enabled);
}
