/*
 * Contract for a packet session: creating and binding channels, sending requests, parsing
 * responses, adding listeners and closing.
 */
package com.gardavio.mypolice;

import java.io.IOException;

public interface SessionTransport {
    Channel createChannel(PacketRequest request);

    TransportResponse parseResponse(Channel channel);

    void close();

    void bind(Channel inChannel, Channel outChannel);

    void addListener(Listener listener);

    void send(PacketRequest request) throws IOException;
}
