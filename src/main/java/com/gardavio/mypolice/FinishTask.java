/*
 * Records the captured event and timestamp through EventTracker.record with a false flag. It then
 * clears both the tracker's pending field and the remote service's current event, so neither still
 * refers to the event once it has been recorded.
 */
package com.gardavio.mypolice;

public final class FinishTask implements Runnable {
   public final EventTracker owner;
   public final EventInfo request;
   public final long timestamp;

   public FinishTask(EventTracker owner, EventInfo request, long timestamp) {
      this.owner = owner;
      this.request = request;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      EventTracker.record(this.owner, this.request, false, this.timestamp);
      this.owner.pending = null;
      this.owner.host.getRemoteService().setCurrentEvent((EventInfo)null);
   }
}
