/*
 * Calls ensureReady on the owner's controller, then looks up the request's appId in the
 * controller's store and returns the record found. Readiness is ensured on every call, before the
 * lookup.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Callable;

public final class ResourceCallable implements Callable {
   public final AppInfoRequest key;

   public final ServiceStub owner;

   public ResourceCallable(ServiceStub owner, AppInfoRequest key) {
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final Object call() {
      ServiceStub.getController(this.owner).ensureReady();
      return ServiceStub.getController(this.owner).getStore().findRecord(this.key.appId);
   }
}
