package com.gardavio.mypolice;

import android.os.Bundle;

/**
 * Passes each ServiceClient connection callback and its argument unchanged to the ApiClient
 * listener.
 */
public final class ConnectionCallbacksForwarder implements ServiceClient.ConnectionCallbacks
{
    public final ApiClient.ConnectionListener callbacks;

    public ConnectionCallbacksForwarder(ApiClient.ConnectionListener iConnectionListener)
    {
        callbacks = iConnectionListener;
    }

    @Override
    public final void onConnectionSuspended(int i)
    {
        callbacks.onConnectionSuspended(i);
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
        callbacks.onConnected(bundle);
    }
}
