/*
 * Creates EventSender transports for supported wire encodings, passing each one the shared encoder
 * and clock collaborators along with the name and payload transformer.
 */
package com.gardavio.mypolice;

import java.util.Set;

public final class TransportFactoryImpl implements TransportFactory {

    public final Set<Encoding> supportedEncodings;
    public final TransportContext encoder;
    public final TransportInternal clock;

    public TransportFactoryImpl(Set<Encoding> supportedEncodings, TransportContext encoder, TransportInternal clock) {
        this.supportedEncodings = supportedEncodings;
        this.encoder = encoder;
        this.clock = clock;
    }

    @Override
    public <T> Transport<T> create(String name, Class<T> payloadType, Encoding wireEncoding, Transformer<T, byte[]> payloadTransformer) {
        // An encoding outside the supported set throws IllegalArgumentException listing both the
        // encoding and the set, instead of returning a transport.
        if (supportedEncodings.contains(wireEncoding)) {
            return new EventSender<>(encoder, name, wireEncoding, payloadTransformer, clock);
        } else {
            throw new IllegalArgumentException(
                    String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                            wireEncoding, supportedEncodings));
        }
    }
}
