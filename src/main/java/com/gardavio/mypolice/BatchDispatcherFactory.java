/*
 * Builds a BatchDispatcher by pulling an executor, a store, an upload scheduler and a storage
 * guard from four providers. create only wraps the providers, newInstance builds from ready
 * values, and get joins the two, so each get call returns a newly constructed dispatcher.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Executor;

/**
 * Used to create instances of {@link BatchDispatcher}.
 *
 **/
public final class BatchDispatcherFactory implements tk<BatchDispatcher> {
  public final c72<Executor> executorProvider;
  public final c72<em> storeProvider;
  public final c72<UploadScheduler> schedulerProvider;
  public final c72<StorageGuard> guardProvider;

  public BatchDispatcherFactory(c72<Executor> executorProvider, c72<em> storeProvider,
      c72<UploadScheduler> schedulerProvider, c72<StorageGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
    this.guardProvider = guardProvider;
  }

  public static BatchDispatcherFactory create(c72<Executor> executorProvider,
      c72<em> storeProvider, c72<UploadScheduler> schedulerProvider,
      c72<StorageGuard> guardProvider) {
    return new BatchDispatcherFactory(executorProvider, storeProvider, schedulerProvider, guardProvider);
  }

  public static BatchDispatcher newInstance(Executor executor, em store, UploadScheduler scheduler,
      StorageGuard guard) {
    return new BatchDispatcher(executor, store, scheduler, guard);
  }

  /**
   * Each provider is read once per call, in the constructor's argument order.
   */
  @Override
  public BatchDispatcher get() {
    return newInstance(
        executorProvider.get(), storeProvider.get(), schedulerProvider.get(), guardProvider.get());
  }
}
