// Stand-in for the transport runtime's WorkScheduler: schedules an upload attempt for a context.
package com.gardavio.mypolice;

public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
