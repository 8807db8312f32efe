// Stand-in for the transport runtime's critical section that schedules the upload of every active context.
package com.gardavio.mypolice;

public final class UploadEventsSection implements SynchronizationGuard.CriticalSection<Object> {
    public final BatchDispatcher dispatcher;

    public UploadEventsSection(BatchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static SynchronizationGuard.CriticalSection<Object> of(BatchDispatcher dispatcher) {
        return new UploadEventsSection(dispatcher);
    }

    @Override
    public Object execute() {
        return BatchDispatcher.uploadEvents(dispatcher);
    }
}
