// Stand-in for the transport library's TransportFactory: makes a transport for a backend and encoding.
package com.gardavio.mypolice;

public interface TransportFactory {
    <T> Transport<T> create(String name, Class<T> payloadType, Encoding wireEncoding, Transformer<T, byte[]> payloadTransformer);
}
