// Stand-in for the transport runtime's SendRequest: an event, its context, backend name, transformer and encoding.
package com.gardavio.mypolice;

public final class SendRequest {
    public final TransportContext transportContext;
    public final Event<?> event;
    public final String transportName;
    public final Transformer<?, byte[]> transformer;
    public final Encoding encoding;

    public SendRequest(TransportContext transportContext, Event<?> event, String transportName,
                       Transformer<?, byte[]> transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.event = event;
        this.transportName = transportName;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public TransportContext transportContext;
        public Event<?> event;
        public String transportName;
        public Transformer<?, byte[]> transformer;
        public Encoding encoding;

        public Builder setTransportContext(TransportContext transportContext) {
            this.transportContext = transportContext;
            return this;
        }

        public Builder setEvent(Event<?> event) {
            this.event = event;
            return this;
        }

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setTransformer(Transformer<?, byte[]> transformer) {
            this.transformer = transformer;
            return this;
        }

        public Builder setEncoding(Encoding encoding) {
            this.encoding = encoding;
            return this;
        }

        public SendRequest build() {
            // Unlike the real AutoValue-built request, whose message lists each missing property
            // by name, this stub's message names none of them.
            if (transportContext == null || event == null || transportName == null || transformer == null || encoding == null) {
                throw new IllegalStateException("Missing required properties");
            }
            return new SendRequest(transportContext, event, transportName, transformer, encoding);
        }
    }
}
