// Stand-in for Play services' runnable that hands a sign-in response to its coordinator on the coordinator's thread.
package com.gardavio.mypolice;

public final class SignInResultTask implements Runnable {
    public final SignInCoordinator coordinator;
    public final SignInResponse response;

    public SignInResultTask(SignInCoordinator coordinator, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        SignInCoordinator.handleSignInResult(coordinator, response);
    }
}
