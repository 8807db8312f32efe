/*
 * Picks a Player by API level: Lollipop (21) and later get ModernPlayer, earlier versions get
 * LegacyPlayer, which alone receives the TimeSource.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Build;

public abstract class SessionFactory {

    public static Player createPlayer(
            Context context,
            EventStore eventStore,
            PlayerConfig config,
            TimeSource timeSource
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new ModernPlayer(context, eventStore, config);
        } else {
            return new LegacyPlayer(context, eventStore, timeSource, config);
        }
    }
}
