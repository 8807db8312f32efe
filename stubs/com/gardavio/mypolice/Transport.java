// Stand-in for the transport library's Transport: sends events of one payload type.
package com.gardavio.mypolice;

public interface Transport<T> {
    void send(Event<T> event);

    void schedule(Event<T> event, TransportScheduleCallback callback);
}
