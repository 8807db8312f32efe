// Stand-in for the transport library's BackendRequest: the events sent to a backend in one request.
package com.gardavio.mypolice;

public abstract class TransportRequest {
    public abstract Iterable<Event> getEvents();

    public abstract byte[] getExtras();

    public abstract static class Builder {
        public abstract Builder setEvents(Iterable<Event> events);

        public abstract Builder setExtras(byte[] extras);

        public abstract TransportRequest build();
    }
}
