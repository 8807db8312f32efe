package com.gardavio.mypolice;

/**
 * Completion callback that moves its follow-up work onto the owning manager's handler, not the
 * calling thread.
 */
public final class HandlerPoster implements RemoteClient.CompletionCallback {

    public final ConnectionManager.ClientConnection owner;

    public HandlerPoster(ConnectionManager.ClientConnection owner) {
        this.owner = owner;
    }

    // Hands the follow-up work to the manager's handler thread.
    @Override
    public final void postRun() {
        ConnectionManager.handlerOf(owner.this$0)
                .post(new CallbackRunnable(this));
    }
}
