// Stand-in for the measurement SDK's service connection of the analytics client, with its main-thread handler.
package com.gardavio.mypolice;

import android.os.Handler;
import android.os.Looper;

public final class ConnectionManager {
    public final AnalyticsService client;
    public final AnalyticsService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connecting;

    public ConnectionManager(AnalyticsService client) {
        this.client = client;
        this.service = client;
    }

    public static void setConnecting(ConnectionManager manager, boolean connecting) {
        manager.connecting = connecting;
    }

    public static Handler handlerOf(ConnectionManager manager) {
        return manager.handler;
    }

    /** One binding of the manager to the service. */
    public static final class ClientConnection {
        public final ConnectionManager this$0;

        public ClientConnection(ConnectionManager manager) {
            this.this$0 = manager;
        }
    }
}
