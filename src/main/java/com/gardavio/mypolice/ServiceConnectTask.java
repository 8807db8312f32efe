/*
 * Runnable that, under the connection manager's lock, clears its connecting flag and, only if the
 * client is not yet connected, logs a verbose message and passes the stored request to the
 * client's setService.
 */
package com.gardavio.mypolice;

public final class ServiceConnectTask implements Runnable
{
    public final ConnectionRequest request;
    public final ConnectionManager connector;

    public ServiceConnectTask(ConnectionManager iConnectionManager, ConnectionRequest iConnectionRequest)
    {
        connector = iConnectionManager;
        request = iConnectionRequest;
    }

    public final void run()
    {
        synchronized (connector)
        {
            ConnectionManager.setConnecting(connector, false);
            if (!connector.client.isConnected())
            {
                connector.client.host.getLogger().verbose().log("Connected to service");
                connector.client.setService(request);
            }
        }
    }
}
