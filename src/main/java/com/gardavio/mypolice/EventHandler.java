/*
 * Callback that handles one event for a transport context, with an extra argument.
 */
package com.gardavio.mypolice;

public interface EventHandler {
    void handle(TransportContext transportContext, Event eventInternal, HandlerArgument arg);
}
