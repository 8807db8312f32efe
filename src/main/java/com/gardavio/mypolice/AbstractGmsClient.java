/*
 * Base for service clients that carry an account and a set of scopes taken from
 * ConnectionSettings. The short constructor fills in the shared ServiceSupervisor and
 * AvailabilityChecker instances and passes both listeners through Checks.requireNonNull before
 * delegating to the full constructor. The full constructor wraps the listeners into the base
 * class's callback types. It checks the scope set against expandScopes before storing it, so
 * getScopes only ever returns a set that passed that check. getAccount and getScopes return the
 * values fixed at construction.
 */
package com.gardavio.mypolice;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class AbstractGmsClient<T extends IInterface> extends BaseServiceClient<T> implements ApiSpec.Client, ProfileMarker {
    public final Account account;
    public final Set<Scope> scopes;

    public AbstractGmsClient(Context context, Looper looper, int serviceId, ConnectionSettings settings, ServiceClient.ConnectionListener connectionListener, ServiceClient.FailureListener failureListener) {
        this(context, looper, ServiceSupervisor.getInstance(context), AvailabilityChecker.getInstance(), serviceId, settings,
                (ServiceClient.ConnectionListener) Checks.requireNonNull(connectionListener),
                (ServiceClient.FailureListener) Checks.requireNonNull(failureListener));
    }

    public AbstractGmsClient(Context context, Looper looper, ServiceSupervisor supervisor, AvailabilityChecker availability, int serviceId, ConnectionSettings settings, ServiceClient.ConnectionListener connectionListener, ServiceClient.FailureListener failureListener) {
        super(context, looper, supervisor, availability, serviceId, wrapConnectionCallbacks(connectionListener), wrapConnectionFailedListener(failureListener), settings.getClientName());
        this.account = settings.getAccount();
        Set<Scope> requestedScopes = settings.getAllScopes();
        // validateScopes runs before the field is assigned, so a subclass expansion that adds
        // scopes aborts construction with IllegalStateException instead of leaving a client with
        // unchecked scopes.
        this.validateScopes(requestedScopes);
        this.scopes = requestedScopes;
    }

    public static BaseServiceClient.ConnectionCallbacks wrapConnectionCallbacks(ServiceClient.ConnectionListener listener) {
        // A null listener becomes null callbacks, which the full constructor hands straight to the
        // base class; only the short constructor rules null out.
        return listener == null ? null : new ConnectionCallbacksForwarder(listener);
    }

    /**
     * Accepts the expansion only when it adds nothing: raw {A} with expansion {A} or {} passes,
     * while expansion {A, B} throws because B is not in the raw set. The raw set is returned,
     * never the expansion.
     */
    public final Set<Scope> validateScopes(Set<Scope> rawScopes) {
        Set<Scope> expandedScopes = this.expandScopes(rawScopes);
        for (Scope scope : expandedScopes) {
            if (!rawScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return rawScopes;
    }

    /**
     * Identity by default; an override must return a subset of its input or validateScopes rejects
     * it.
     */
    public Set<Scope> expandScopes(Set<Scope> requestedScopes) {
        return requestedScopes;
    }

    @Override
    public int getMinimumVersion() {
        return super.getMinimumVersion();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    public static BaseServiceClient.FailureCallbacks wrapConnectionFailedListener(ServiceClient.FailureListener listener) {
        return listener == null ? null : new FailureListenerForwarder(listener);
    }
}
