// Stand-in for the transport runtime's TransportInternal: takes a send request for scheduling.
package com.gardavio.mypolice;

public interface TransportInternal {
    void send(SendRequest request, TransportScheduleCallback callback);
}
