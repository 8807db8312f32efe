/*
 * Fetches user properties for an app id and origin from the connected remote analytics service and
 * delivers them as a Bundle through the host dispatcher. The finally block makes every exit
 * deliver to the listener: the filled bundle on success, the empty starting bundle when there is
 * no connection or a RemoteException occurs.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class UserPropertiesFetcher implements Runnable {
    public final String appId;
    public final String origin;
    public final AppIdRequest queryArgs;
    public final boolean includeInternal;
    public final CompletionCallback listener;
    public final AnalyticsService service;

    public UserPropertiesFetcher(AnalyticsService service, String appId, String origin, AppIdRequest queryArgs, boolean includeInternal, CompletionCallback listener) {
        this.service = service;
        this.appId = appId;
        this.origin = origin;
        this.queryArgs = queryArgs;
        this.includeInternal = includeInternal;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Bundle result = new Bundle();
        try {
            ConnectionRequest connection = AnalyticsService.getRemoteService(this.service);
            if (connection == null) {
                this.service.host.getLogger().error().log("Failed to get user properties; not connected to service", this.appId, this.origin);
                return;
            }
            // If this check throws, finally still delivers the empty bundle before the exception
            // leaves run.
            Preconditions.checkNotNull(this.queryArgs);
            List<UserProperty> properties = connection.getUserProperties(this.appId, this.origin, this.includeInternal, this.queryArgs);
            Bundle filled = new Bundle();
            if (properties != null) {
                // Bundle keys are the property names, so a later property with the same name
                // replaces an earlier one.
                for (UserProperty property : properties) {
                    // Each property is stored under one type: a string wins over a long, a long
                    // over a double, and a property with all three null is left out.
                    String stringValue = property.stringValue;
                    if (stringValue != null) {
                        filled.putString(property.name, stringValue);
                        continue;
                    }
                    Long longValue = property.longValue;
                    if (longValue != null) {
                        filled.putLong(property.name, longValue);
                        continue;
                    }
                    Double doubleValue = property.doubleValue;
                    if (doubleValue != null) {
                        filled.putDouble(property.name, doubleValue);
                    }
                }
            }
            // The filled bundle replaces the empty one only after all properties were read
            result = filled;
            // Reached only when the remote call returned, so failed or unconnected fetches do not
            // count as service use.
            AnalyticsService.onServiceUsed(this.service);
        } catch (RemoteException e) {
            this.service.host.getLogger().error().log("Failed to get user properties; remote exception", this.appId, e);
        } finally {
            this.service.host.getDispatcher().deliver(this.listener, result);
        }
    }
}
