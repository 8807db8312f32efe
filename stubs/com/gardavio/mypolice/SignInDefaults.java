// Stand-in for Play services' sign-in defaults: the factory of the default sign-in client.
package com.gardavio.mypolice;

public final class SignInDefaults {
    public static final ApiSpec.ClientFactory<ServiceConnectionClient, SignInSettings> clientFactory =
            (context, looper, settings, options, connectionListener, failureListener) -> new ServiceConnectionClient(
                    context, looper, true, settings, options != null ? options : ServiceOptions.DEFAULT,
                    connectionListener, failureListener);
}
