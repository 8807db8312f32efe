/*
 * Adapts a remote event listener to the measurement event listener interface. Each event is
 * forwarded with its package name, event name, bundle and timestamp.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements MeasurementEventListener {

    public final AppMeasurementDynamiteService service;
    public final RemoteEventListener listener;

    public EventListenerBridge(AppMeasurementDynamiteService service, RemoteEventListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(String packageName, String eventName, Bundle bundle, long timestamp) {
        try {
            // A RemoteException from the remote side is logged as a warning through the service's
            // logger and not rethrown, so the caller's event flow continues.
            listener.onEvent(packageName, eventName, bundle, timestamp);
        } catch (RemoteException e) {
            service.a.getLogger().warn().log("Event listener threw exception", e);
        }
    }
}
