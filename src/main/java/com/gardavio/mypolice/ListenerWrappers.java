/*
 * Factory methods that check their arguments through ArgumentChecks, then create either a
 * ListenerWrapper bound to a Looper or a builder for one; a null listener, looper or key throws.
 */
package com.gardavio.mypolice;

import android.os.Looper;

public class ListenerWrappers {

    public static <L> ListenerWrapper<L> createListener(L listener, Looper looper, String listenerKey) {
        ArgumentChecks.checkNotNull(listener, "Listener must not be null");
        ArgumentChecks.checkNotNull(looper, "Looper must not be null");
        ArgumentChecks.checkNotNull(listenerKey, "Listener type must not be null");
        return new ListenerWrapper<L>(looper, listener, listenerKey);
    }

    public static <L> ListenerWrapper.Builder<L> createListenerBuilder(L listener, String listenerKey) {
        ArgumentChecks.checkNotNull(listener, "Listener must not be null");
        ArgumentChecks.checkNotNull(listenerKey, "Listener type must not be null");
        // Only the builder path rejects an empty key; createListener accepts one.
        ArgumentChecks.checkNotEmpty(listenerKey, "Listener type must not be empty");
        return new ListenerWrapper.Builder<>(listener, listenerKey);
    }
}
