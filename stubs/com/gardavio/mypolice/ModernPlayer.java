// Stand-in for the transport runtime's JobInfoScheduler (API 21+), with what it schedules from.
package com.gardavio.mypolice;

import android.content.Context;

public final class ModernPlayer implements Player {
    public final Context context;
    public final EventStore eventStore;
    public final PlayerConfig config;

    public ModernPlayer(Context context, EventStore eventStore, PlayerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
