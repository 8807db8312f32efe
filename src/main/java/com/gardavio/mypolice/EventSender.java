/*
 * Sends events by packing each into a SendRequest that carries this sender's fixed context,
 * backend name, transformer and encoding, and handing it to the internal scheduler. send is
 * schedule with a no-op callback, so callers of send learn no outcome.
 */
package com.gardavio.mypolice;

public final class EventSender<T> implements Transport<T> {

    public final TransportContext transport;

    public final String backendName;

    public final Encoding encoding;

    /**
     * Turns the event payload into bytes; it travels inside the request instead of being applied
     * here.
     */
    public final Transformer<T, byte[]> transformer;

    public final TransportInternal scheduler;

    public EventSender(TransportContext transport, String backendName, Encoding encoding, Transformer<T, byte[]> transformer, TransportInternal scheduler) {
        this.transport = transport;
        this.backendName = backendName;
        this.encoding = encoding;
        this.transformer = transformer;
        this.scheduler = scheduler;
    }

    @Override
    public void send(Event<T> event) {
        schedule(event, NoOpScheduleCallback.getInstance());
    }

    @Override
    public void schedule(Event<T> event, TransportScheduleCallback callback) {
        TransportInternal scheduler = this.scheduler;
        SendRequest.Builder builder = SendRequest.builder();
        builder.setTransportContext(transport);
        builder.setEvent(event);
        builder.setTransportName(backendName);
        builder.setTransformer(transformer);
        builder.setEncoding(encoding);
        // The callback is passed on untouched; whether and when it fires depends on the scheduler.
        scheduler.send(builder.build(), callback);
    }

    // Scheduling errors are ignored when no callback is supplied.
    public static void ignoreException(Exception exception) {
    }
}
