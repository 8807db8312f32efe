/*
 * Runs a sign-in round through a client built by the factory and reports the outcome to
 * ClientCallbacks. startSignIn disconnects any earlier client and stamps the settings with a
 * session id. It then builds a client with this object as both listeners and connects only when
 * scopes were requested. Once connected, it asks the client to sign in. The response is posted to
 * the handler and handled on its thread: success with a resolved account calls onConnected with
 * the requested scopes, any failure calls onConnectionFailed, and every branch disconnects the
 * client.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInCoordinator extends SignInCallbacksBase implements ServiceClient.ConnectionListener, ServiceClient.FailureListener {
    /**
     * Static, so every coordinator built with the three-argument constructor shares this factory.
     */
    public static ApiSpec.ClientFactory<? extends SignInApiClient, SignInSettings> defaultClientFactory = SignInDefaults.clientFactory;
    public final Context context;
    public final Handler handler;
    public final ApiSpec.ClientFactory<? extends SignInApiClient, SignInSettings> clientFactory;
    public Set<Scope> requestedScopes;
    public ConnectionSettings clientSettings;
    public SignInApiClient signInClient;
    public ClientCallbacks callbacks;

    public SignInCoordinator(Context context, Handler handler, ConnectionSettings clientSettings) {
        this(context, handler, clientSettings, defaultClientFactory);
    }

    public SignInCoordinator(Context context, Handler handler, ConnectionSettings clientSettings, ApiSpec.ClientFactory<? extends SignInApiClient, SignInSettings> clientFactory) {
        this.context = context;
        this.handler = handler;
        Checks.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.clientSettings = clientSettings;
        // Captured once here and passed unchanged to onConnected; a null or empty set skips the
        // connection in startSignIn.
        this.requestedScopes = clientSettings.getSignInScopes();
        this.clientFactory = clientFactory;
    }

    public final void startSignIn(ClientCallbacks callbacks) {
        if (this.signInClient != null) {
            // Only one client is live per coordinator; the previous one is disconnected before
            // being replaced.
            this.signInClient.disconnect();
        }

        // The session id is this coordinator's identity hash, so every client it builds carries
        // the same id.
        this.clientSettings.setSessionId(Integer.valueOf(System.identityHashCode(this)));
        this.signInClient = this.clientFactory.buildClient(this.context, this.handler.getLooper(), this.clientSettings, this.clientSettings.getSignInSettings(), this, this);
        // Stored before connect, because connection results call back into this.callbacks.
        this.callbacks = callbacks;
        if (this.requestedScopes != null && !this.requestedScopes.isEmpty()) {
            this.signInClient.connect();
        } else {
            // With no scopes, no connection is made; RefreshTask is posted to the handler instead.
            this.handler.post(new RefreshTask(this));
        }

    }

    @Override
    public final void onSignInComplete(SignInResponse signInResponse) {
        // Posting moves response handling from the calling thread onto the handler's looper.
        this.handler.post(new SignInResultTask(this, signInResponse));
    }

    public final void handleSignInResponse(SignInResponse signInResponse) {
        ResultEvent connectionResult = signInResponse.getResult();
        if (connectionResult.isSuccess()) {
            AccountResolution resolveAccountResponse = signInResponse.getAccountResolution();
            ResultEvent resolveAccountResult = resolveAccountResponse.getResult();
            if (!resolveAccountResult.isSuccess()) {
                String resultText = String.valueOf(resolveAccountResult);
                // Capacity is the result text's length plus 48, the length of the fixed prefix, so
                // the builder never grows.
                StringBuilder messageBuilder = new StringBuilder(resultText.length() + 48);
                messageBuilder.append("Sign-in succeeded with resolve account failure: ");
                messageBuilder.append(resultText);
                String message = messageBuilder.toString();
                // The new Exception attaches the current stack trace to the log entry.
                Log.wtf("SignInCoordinator", message, new Exception());
                this.callbacks.onConnectionFailed(resolveAccountResult);
                this.signInClient.disconnect();
                return;
            }

            this.callbacks.onConnected(resolveAccountResponse.getAccountAccessor(), this.requestedScopes);
        } else {
            this.callbacks.onConnectionFailed(connectionResult);
        }

        this.signInClient.disconnect();
    }

    public final void disconnect() {
        if (this.signInClient != null) {
            this.signInClient.disconnect();
        }

    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // A suspension disconnects the client without notifying the callbacks.
        this.signInClient.disconnect();
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // This coordinator receives the result through onSignInComplete.
        this.signInClient.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ResultEvent result) {
        this.callbacks.onConnectionFailed(result);
    }

    public static ClientCallbacks getCallbacks(SignInCoordinator coordinator) {
        return coordinator.callbacks;
    }

    /**
     * Static entry point to the same handling, for code that holds a coordinator reference.
     */
    public static void handleSignInResult(SignInCoordinator coordinator, SignInResponse signInResponse) {
        coordinator.handleSignInResponse(signInResponse);
    }
}
