/*
 * Builds a ServiceConnectionClient for the API and passes true plus the caller's settings and
 * listeners straight through.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Looper;

public final class ConnectionBuilderFactory extends ApiSpec.ClientBuilder {

    @Override
    public final ApiSpec.Client createClient(Context context, Looper looper, ConnectionSettings clientSettings,
                                          Object apiOptions, ServiceClient.ConnectionListener connectionListener, ServiceClient.FailureListener connectionFailedListener) {
        // Null options become ServiceOptions.DEFAULT. A non-null value that is not a
        // ServiceOptions makes the cast below throw ClassCastException.
        apiOptions = apiOptions == null ? ServiceOptions.DEFAULT : apiOptions;

        return new ServiceConnectionClient(context, looper, true, clientSettings, ((ServiceOptions) apiOptions), connectionListener, connectionFailedListener);
    }
}
