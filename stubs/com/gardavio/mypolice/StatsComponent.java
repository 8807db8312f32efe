// Stand-in for Play services' stats service component, where wake-lock events are sent.
package com.gardavio.mypolice;

import android.content.ComponentName;

public final class StatsComponent {
    public static final ComponentName STATS_SERVICE =
            new ComponentName("com.google.android.gms", "com.google.android.gms.common.stats.GmsCoreStatsService");
}
