/*
 * Collects action listeners for a session. startSession sets the running flag only if it is clear.
 * stopSession swaps in a fresh listener set, clears running, passes the old set to the caller and
 * then empties it.
 */
package com.gardavio.mypolice;

public class ActionSession<T> {
    public static final String TAG = Logger.tagFor(ActionSession.class);

    public interface ActionConsumer<T> {
        void consume(Action<T> action);
    }

    public CompositeCallback<T> actions = new CompositeCallback<>();
    public volatile boolean running = false;

    public synchronized void addAction(ActionListener<T> action) {
        Logger.log(TAG, "addAction: ");
        this.actions.addListener(action);
    }

    public void stopSession(ActionConsumer<T> callback) {
        CompositeCallback<T> local;
        synchronized (this) {
            Logger.log(TAG, "stopSession: ");
            synchronized (this) {
                local = this.actions;
                running = false;
                actions = new CompositeCallback<>();
            }
            // The consumer gets the old set before clearListeners, so it sees every listener added
            // before the stop; later additions go to the new set.
            callback.consume(local);
            local.clearListeners();
        }
    }

    public synchronized boolean startSession() {
        if(!running) {
            Logger.log(TAG, "startSession: ");
            running = true;
            return true;
        } else {
            return false;
        }
    }
}
