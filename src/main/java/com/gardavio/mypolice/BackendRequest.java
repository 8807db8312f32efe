/*
 * Immutable TransportRequest that carries an iterable of events and an optional extras byte array,
 * built through the nested builder. The builder requires events and rejects null for them, while
 * extras may stay null. Equality and hashing compare the extras by array content, so two requests
 * holding different arrays with equal bytes are equal.
 */
package com.gardavio.mypolice;

import java.util.Arrays;

public final class BackendRequest extends TransportRequest {
    public final Iterable<Event> events;
    public final byte[] extras;

    public BackendRequest(Iterable<Event> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public Iterable<Event> getEvents() {
        return this.events;
    }

    @Override
    public byte[] getExtras() {
        return this.extras;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportRequest)) {
            return false;
        }
        // Any TransportRequest can match, not only a BackendRequest, as long as both its events
        // and its extras agree.
        TransportRequest other = (TransportRequest) obj;
        // Events are compared with the concrete Iterable's own equals, so the result depends on
        // how that implementation defines equality.
        if (!this.events.equals(other.getEvents())) {
            return false;
        }
        byte[] bytes = this.extras;
        // A BackendRequest peer's extras field is read directly, and other implementations are
        // read through getExtras(); in both cases Arrays.equals treats two null arrays as equal.
        if (other instanceof BackendRequest) {
            if (Arrays.equals(bytes, ((BackendRequest) other).extras)) {
                return true;
            }
        } else if (Arrays.equals(bytes, other.getExtras())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes, for example events hash h gives ((h ^ 1000003) * 1000003) ^
        // Arrays.hashCode(extras), which stays consistent with the content-based equals.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }

    public static final class BackendRequestBuilder extends TransportRequest.Builder {
        public Iterable<Event> events;
        public byte[] extras;

        @Override
        public TransportRequest.Builder setEvents(Iterable<Event> iterable) {
            if (iterable != null) {
                this.events = iterable;
                return this;
            }
            throw new NullPointerException("Null events");
        }

        @Override
        public TransportRequest.Builder setExtras(byte[] bytes) {
            this.extras = bytes;
            return this;
        }

        /**
         * Collects the names of missing required properties; only events is required, so build
         * fails exactly when setEvents was never called.
         */
        @Override
        public TransportRequest build() {
            String events = "";
            if (this.events == null) {
                events = events + " events";
            }
            if (events.isEmpty()) {
                return new BackendRequest(this.events, this.extras);
            }
            throw new IllegalStateException("Missing required properties:" + events);
        }
    }
}
