// Stand-in for Play services' BaseGmsClient: a client of one Play services service, with its connection callbacks.
package com.gardavio.mypolice;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Only stores its constructor arguments; unlike BaseGmsClient it has no connect or disconnect, so
 * nothing in this stub ever calls either callback interface.
 */
public abstract class BaseServiceClient<T extends IInterface> {
    public final Context context;
    public final Looper looper;
    public final ServiceSupervisor supervisor;
    public final AvailabilityChecker availability;
    public final int serviceId;
    public final ConnectionCallbacks connectionCallbacks;
    public final FailureCallbacks failureCallbacks;
    public final String clientName;

    public BaseServiceClient(Context context, Looper looper, ServiceSupervisor supervisor, AvailabilityChecker availability,
                             int serviceId, ConnectionCallbacks connectionCallbacks, FailureCallbacks failureCallbacks,
                             String clientName) {
        this.context = context;
        this.looper = looper;
        this.supervisor = supervisor;
        this.availability = availability;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.failureCallbacks = failureCallbacks;
        this.clientName = clientName;
    }

    public int getMinimumVersion() {
        return PlayServicesStatus.REQUIRED_VERSION;
    }

    public Account getAccount() {
        return null;
    }

    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface FailureCallbacks {
        void onConnectionFailed(ResultEvent result);
    }
}
