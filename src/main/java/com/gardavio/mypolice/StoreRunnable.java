/*
 * Calls fetchInto on the host's remote service with the AtomicReference, key and value given at
 * construction and a null second argument. Holding the same reference as its creator lets the code
 * that created the task read whatever fetchInto stores there.
 */
package com.gardavio.mypolice;

import java.util.concurrent.atomic.AtomicReference;

public final class StoreRunnable implements Runnable {
   public final AtomicReference reference;
   public final String key;
   public final String value;

   public final StoreHost store;

   public StoreRunnable(StoreHost store, AtomicReference reference, String unused, String key, String value) {
      this.store = store;
      this.reference = reference;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void run() {
      this.store.host.getRemoteService().fetchInto(this.reference, (String)null, this.key, this.value);
   }
}
