// Stand-in for the transport library's Event: a payload and its priority.
package com.gardavio.mypolice;

import java.util.Objects;

public final class Event<T> {
    public final T payload;
    public final Priority priority;

    public Event(T payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        // Compares no event code, which the transport library's Event also compares.
        return o instanceof Event && Objects.equals(payload, ((Event<?>) o).payload) && priority == ((Event<?>) o).priority;
    }

    @Override
    public int hashCode() {
        return Objects.hash(payload, priority);
    }

    @Override
    public String toString() {
        return "Event{payload=" + payload + ", priority=" + priority + "}";
    }
}
