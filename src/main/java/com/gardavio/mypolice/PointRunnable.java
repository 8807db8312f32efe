/*
 * Defers a call to the static Component.a until run, holding the owner, transport context,
 * schedule callback and event it will pass in that order. create returns one typed as a plain
 * Runnable.
 */
package com.gardavio.mypolice;

public final class PointRunnable implements Runnable {
  public final TransportScheduleCallback callback;
  public final Component owner;
  public final TransportContext task;
  public final Event options;

  public PointRunnable(Component owner, TransportContext task, TransportScheduleCallback callback,
      Event options) {
    this.owner = owner;
    this.task = task;
    this.callback = callback;
    this.options = options;
  }

  public static Runnable create(Component owner, TransportContext task,
      TransportScheduleCallback callback, Event options) {
    return new PointRunnable(owner, task, callback, options);
  }

  @Override
  public void run() {
    Component.a(owner, task, callback, options);
  }
}
