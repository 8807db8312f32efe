// Stand-in for Play services' SignInClientImpl. There are no Play services here, so connecting and signing in fail with SERVICE_MISSING (1).
package com.gardavio.mypolice;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public final class ServiceConnectionClient extends AbstractGmsClient<IInterface> implements SignInApiClient {
    public final boolean requireSignIn;
    public final SignInSettings options;
    public final ServiceClient.FailureListener failureListener;

    public ServiceConnectionClient(Context context, Looper looper, boolean requireSignIn, ConnectionSettings settings,
                                   SignInSettings options, ServiceClient.ConnectionListener connectionListener,
                                   ServiceClient.FailureListener failureListener) {
        super(context, looper, 44, settings, connectionListener, failureListener);
        this.requireSignIn = requireSignIn;
        this.options = options;
        this.failureListener = failureListener;
    }

    @Override
    public void connect() {
        failureListener.onConnectionFailed(new ResultEvent(1));
    }

    /**
     * Empty body: the real client unbinds from its service here, while this stub has no connection
     * to drop.
     */
    @Override
    public void disconnect() {
    }

    @Override
    public void signIn(SignInCallbacksBase callbacks) {
        callbacks.onSignInComplete(new SignInResponse(new ResultEvent(1), null));
    }
}
