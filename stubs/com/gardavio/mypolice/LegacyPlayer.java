// Stand-in for the transport runtime's AlarmManagerScheduler (before API 21), with what it schedules from.
package com.gardavio.mypolice;

import android.content.Context;

public final class LegacyPlayer implements Player {
    public final Context context;
    public final EventStore eventStore;
    public final TimeSource clock;
    public final PlayerConfig config;

    public LegacyPlayer(Context context, EventStore eventStore, TimeSource clock, PlayerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.clock = clock;
        this.config = config;
    }
}
