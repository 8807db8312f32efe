// Stand-in for Play services' ListenerHolder: a listener, the looper it is called on and its type key.
package com.gardavio.mypolice;

import android.os.Looper;

public final class ListenerWrapper<L> {
    public final Looper looper;
    public final L listener;
    public final String listenerKey;

    public ListenerWrapper(Looper looper, L listener, String listenerKey) {
        this.looper = looper;
        this.listener = listener;
        this.listenerKey = listenerKey;
    }

    /** A listener and its key, before a looper is chosen. */
    public static final class Builder<L> {
        public final L listener;
        public final String listenerKey;

        public Builder(L listener, String listenerKey) {
            this.listener = listener;
            this.listenerKey = listenerKey;
        }
    }
}
