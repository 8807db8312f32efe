/*
 * Schedules upload work for each transport context that the event store reports. scheduleDispatch
 * runs uploadEvents inside the guard's critical section, while dispatch hands a BatchTask to the
 * executor and returns before any work runs.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Executor;

public class BatchDispatcher {

    public final Executor executor;
    public final EventStore eventStore;
    public final WorkScheduler uploader;
    public final SynchronizationGuard dispatcher;

    public BatchDispatcher(Executor executor, EventStore eventStore, WorkScheduler uploader, SynchronizationGuard dispatcher) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.dispatcher = dispatcher;
    }

    public static void scheduleDispatch(BatchDispatcher batchDispatcher) {
        // The section is built from this dispatcher, so the guard decides when the loop over
        // contexts runs.
        batchDispatcher.dispatcher.runCriticalSection(UploadEventsSection.of(batchDispatcher));
    }

    public void dispatch() {
        executor.execute(BatchTask.of(this));
    }

    // Schedules work for every active transport context.
    public static Object uploadEvents(BatchDispatcher batchDispatcher) {
        for (TransportContext context : batchDispatcher.eventStore.getContexts()) {
            // Each context gets its own schedule call with the same second argument of 1.
            batchDispatcher.uploader.schedule(context, 1);
        }

        return null;
    }
}
