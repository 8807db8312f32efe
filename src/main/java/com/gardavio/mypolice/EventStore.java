/*
 * Persistence contract for events grouped by TransportContext. It covers saving, loading and
 * counting events, tracking a next-call time per context, and marking or deleting batches of
 * events. Being Closeable, it is released with close().
 */
package com.gardavio.mypolice;

import java.io.Closeable;

public interface EventStore extends Closeable {

    Iterable<PersistedEventBase> loadEvents(TransportContext transportContext);

    Iterable<TransportContext> getContexts();

    boolean hasPendingEvents(TransportContext transportContext);

    PersistedEventBase persist(TransportContext transportContext, Event event);

    void setNextCallTime(TransportContext transportContext, long nextCallEpochSeconds);

    long getNextCallTime(TransportContext transportContext);

    void markFailed(Iterable<PersistedEventBase> events);

    void deleteEvents(Iterable<PersistedEventBase> events);

    int getEventCount();
}
