// Stand-in for the transport library's PersistedEvent: a stored event with its id and context.
package com.gardavio.mypolice;

public abstract class PersistedEventBase {
    public abstract long getEventId();

    public abstract TransportContext getTransportContext();

    public abstract Event getEvent();
}
