/*
 * When run, calls ResetTarget.a with the held target and null.
 */
package com.gardavio.mypolice;

public final class ResetTask implements Runnable {
  public final ResetTarget target;

  public ResetTask(ResetTarget target) {
    this.target = target;
  }

  @Override
  public void run() {
    ResetTarget.a(target, null);
  }
}
