/*
 * Process-wide client that queues IPC requests and returns their tasks. a(Context) lazily creates
 * a single instance. b(int, Bundle) wraps the data in a TwoWayRequest with 1 and returns a
 * Task<Bundle>, while a(int, Bundle) wraps it in a OneWayRequest with 2 and returns a Task<Void>.
 * Each request takes the next id from a synchronized counter that starts at 1.
 */
package com.gardavio.mypolice;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient e;
    public final Context a;
    public final ScheduledExecutorService b;
    public MessageQueue c = new MessageQueue(this, null);
    public int d = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.b = scheduledExecutorService;
        this.a = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient a(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (e == null) {
                // The constructor keeps the application context rather than the caller's, so the
                // shared instance does not hold on to a shorter-lived context.
                e = new MessengerIpcClient(context, ExecutorProvider.getInstance().createScheduledExecutor(1, new LabeledThreadFactory("MessengerIpcClient"), ThreadPriority.DEFAULT));
            }
            messengerIpcClient = e;
        }
        return messengerIpcClient;
    }

    public final Task<Bundle> b(int i, Bundle data) {
        return a(new TwoWayRequest(a(), 1, data));
    }

    public static Context a(MessengerIpcClient messengerIpcClient) {
        return messengerIpcClient.a;
    }

    public final Task<Void> a(int i, Bundle data) {
        return a(new OneWayRequest(a(), 2, data));
    }

    public final synchronized <T> Task<T> a(IpcRequest<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            int i = 9;
            StringBuilder stringBuilder = new StringBuilder(i + valueOf.length());
            stringBuilder.append("Queueing ").append(valueOf);
        }
        // This method and a() both lock the instance, so id assignment and queue replacement do
        // not interleave across threads. When offer returns false, a new MessageQueue replaces the
        // current one and receives the request.
        if (!c.offer(request)) {
            this.c = new MessageQueue(this, null);
            this.c.offer(request);
        }
        return request.taskSource.getTask();
    }

    /**
     * Post-increment: the first call returns 1 and the next returns 2; after Integer.MAX_VALUE the
     * counter wraps to negative values.
     */
    public final synchronized int a() {
        int messageId;
        messageId = this.d;
        this.d = messageId + 1;
        return messageId;
    }

    public static ScheduledExecutorService b(MessengerIpcClient messengerIpcClient) {
        return messengerIpcClient.b;
    }
}
