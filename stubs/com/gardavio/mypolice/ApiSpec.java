// Stand-in for Play services' Api: its client type and the builders that make clients.
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Looper;

public final class ApiSpec {
    public interface Client {
    }

    public abstract static class ClientBuilder {
        public abstract Client createClient(Context context, Looper looper, ConnectionSettings settings, Object options,
                                            ServiceClient.ConnectionListener connectionListener,
                                            ServiceClient.FailureListener failureListener);
    }

    public interface ClientFactory<C extends Client, O> {
        C buildClient(Context context, Looper looper, ConnectionSettings settings, O options,
                      ServiceClient.ConnectionListener connectionListener, ServiceClient.FailureListener failureListener);
    }
}
