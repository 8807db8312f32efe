// Stand-in for the transport runtime's TransportRuntime parts: its two clocks, event handler, initializer and dispatcher.
package com.gardavio.mypolice;

public final class Bundle2 {
    public final TimeSource eventClock;
    public final TimeSource uptimeClock;
    public final EventHandler eventHandler;
    public final ThirdService initializer;
    public final BatchDispatcher dispatcher;

    public Bundle2(TimeSource eventClock, TimeSource uptimeClock, EventHandler eventHandler, ThirdService initializer,
                   BatchDispatcher dispatcher) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.eventHandler = eventHandler;
        this.initializer = initializer;
        this.dispatcher = dispatcher;
    }
}
