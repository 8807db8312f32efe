// Stand-in for Play services' SignInClient interface: connects and signs in.
package com.gardavio.mypolice;

public interface SignInApiClient extends ApiSpec.Client {
    void connect();

    void disconnect();

    void signIn(SignInCallbacksBase callbacks);
}
