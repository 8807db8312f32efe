// Stand-in for Play services' sign-in callbacks: told the response of a sign-in.
package com.gardavio.mypolice;

public abstract class SignInCallbacksBase {
    public abstract void onSignInComplete(SignInResponse response);
}
