// Stand-in for the measurement SDK's service client: its runtime (under every name the copies use) and its connection to the measurement service.
package com.gardavio.mypolice;

import android.content.ComponentName;
import android.os.RemoteException;

public class AnalyticsService {
    public final MeasurementRuntime host;
    public final MeasurementRuntime app;
    public final MeasurementRuntime runtime;
    public final MeasurementRuntime measurement;
    public ConnectionRequest service;
    public ConnectionRequest pending;
    public long lastUsed;

    public AnalyticsService(MeasurementRuntime host) {
        this.host = host;
        this.app = host;
        this.runtime = host;
        this.measurement = host;
    }

    public void ensureWorkerThread() {
        host.getScheduler().checkOnWorkerThread();
    }

    public boolean isConnected() {
        return service != null;
    }

    public void setService(ConnectionRequest service) {
        this.service = service;
        lastUsed = host.getClock().elapsedRealtime();
    }

    public void disconnect() {
        service = null;
    }

    /** Sends the queued event, if any, for the app. */
    public void sendLaunch(ConnectionRequest connection, AppEvent queued, AppIdRequest request) throws RemoteException {
        if (queued != null) {
            connection.logEvent(queued, request);
        }
    }

    /** Sends the conditional property, if any, for the app. */
    public void sendProperty(ConnectionRequest connection, ConditionalPropertyData property, AppInfoRequest request) {
        if (property == null) {
            return;
        }
        try {
            connection.setConditionalUserProperty(property, request);
        } catch (RemoteException e) {
            host.getLogger().error().log("Failed to send conditional user property to the service", e);
        }
    }

    public static ConnectionRequest connection(AnalyticsService client) {
        return client.service;
    }

    public static ConnectionRequest getClient(AnalyticsService client) {
        return client.service;
    }

    public static ConnectionRequest getService(AnalyticsService client) {
        return client.service;
    }

    public static ConnectionRequest getServiceConnection(AnalyticsService client) {
        return client.service;
    }

    public static ConnectionRequest getRemoteService(AnalyticsService client) {
        return client.service;
    }

    /** Each call to the service restarts the idle time. */
    public static void markConnectionUsed(AnalyticsService client) {
        client.lastUsed = client.host.getClock().elapsedRealtime();
    }

    public static void markSent(AnalyticsService client) {
        markConnectionUsed(client);
    }

    public static void afterServiceCall(AnalyticsService client) {
        markConnectionUsed(client);
    }

    public static void onServiceUsed(AnalyticsService client) {
        markConnectionUsed(client);
    }

    public static void releaseServiceConnection(AnalyticsService client) {
        markConnectionUsed(client);
    }

    public static void setPendingRequest(AnalyticsService client, ConnectionRequest request) {
        client.pending = request;
    }

    /** Takes the pending connection as the current one (none after a cleanup). */
    public static void refresh(AnalyticsService client) {
        client.service = client.pending;
    }

    public static void handleServiceDisconnected(AnalyticsService client, ComponentName name) {
        client.service = null;
        client.host.getLogger().verbose().log("Disconnected from service", name);
    }
}
