// Stand-in for the transport runtime's DefaultScheduler: stores each scheduled event and tells the callback the outcome.
package com.gardavio.mypolice;

import java.util.concurrent.Executor;

public final class Component {
    public final Executor executor;
    public final BackendService backendService;
    public final SchedulerService schedulerService;
    public final EventStore eventStore;
    public final SyncService syncService;

    public Component(Executor executor, BackendService backendService, SchedulerService schedulerService,
                     EventStore eventStore, SyncService syncService) {
        this.executor = executor;
        this.backendService = backendService;
        this.schedulerService = schedulerService;
        this.eventStore = eventStore;
        this.syncService = syncService;
    }

    /** Persists the event for its context; the callback gets null, or the failure. */
    public static void a(Component owner, TransportContext context, TransportScheduleCallback callback, Event event) {
        try {
            owner.eventStore.persist(context, event);
        } catch (RuntimeException e) {
            callback.onSchedule(e);
            return;
        }
        callback.onSchedule(null);
    }
}
