// Stand-in for the cloud-messaging IPC connection: keeps the requests waiting to be sent to the messaging service.
package com.gardavio.mypolice;

import java.util.ArrayDeque;
import java.util.Queue;

public final class MessageQueue {
    public final MessengerIpcClient client;
    public final Queue<IpcRequest<?>> pending = new ArrayDeque<>();

    public MessageQueue(MessengerIpcClient client, Object connection) {
        this.client = client;
    }

    /** Queues the request; true when it was taken. */
    public synchronized boolean offer(IpcRequest<?> request) {
        return pending.add(request);
    }
}
