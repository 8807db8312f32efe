package com.gardavio.mypolice;

import android.os.Bundle;

/**
 * Passes each ServiceClient connection callback and its argument unchanged to the ServiceClient
 * listener.
 */
public final class ConnectionCallbacksForwarder implements ServiceClient.ConnectionCallbacks
{
    public final ServiceClient.ConnectionListener callbacks;

    public ConnectionCallbacksForwarder(ServiceClient.ConnectionListener iConnectionListener)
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
