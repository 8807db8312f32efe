/*
 * Clears the owner service's pending request and then refreshes it, in that order, so the refresh
 * runs with the pending request already cleared.
 */
package com.gardavio.mypolice;

public final class CleanupTask implements Runnable {
   public final ConnectionManager owner;

   public CleanupTask(ConnectionManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      AnalyticsService.setPendingRequest(this.owner.service, (ConnectionRequest)null);
      AnalyticsService.refresh(this.owner.service);
   }
}
