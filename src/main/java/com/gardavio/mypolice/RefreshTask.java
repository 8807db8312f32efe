/*
 * When run, passes a new ResultEvent(4) to onConnectionFailed on the coordinator's callbacks.
 */
package com.gardavio.mypolice;

public final class RefreshTask implements Runnable {
  public final SignInCoordinator service;

  public RefreshTask(SignInCoordinator service) {
    this.service = service;
  }

  @Override
  public void run() {
    SignInCoordinator.getCallbacks(service).onConnectionFailed(new ResultEvent(4));
  }
}
