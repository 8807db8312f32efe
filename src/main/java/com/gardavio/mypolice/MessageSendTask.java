/*
 * Captures send arguments so they can run later as a Runnable. run hands the result holder,
 * recipient, body and flag to a method reached through the owner, with null in the second
 * position.
 */
package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicReference;

public final class MessageSendTask implements Runnable {
  public final TaskOwner owner;
  public final AtomicReference resultHolder;
  public final String recipient;
  public final String body;
  public final boolean flag;

  public MessageSendTask(TaskOwner owner, AtomicReference resultHolder, String tag, String recipient, String body, boolean flag) {
    this.owner = owner;
    this.resultHolder = resultHolder;
    this.recipient = recipient;
    this.body = body;
    this.flag = flag;
  }

  @Override
  public void run() {
    owner.a.H().a(resultHolder, null, recipient, body, flag);
  }
}
