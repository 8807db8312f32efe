// Stand-in for the measurement SDK's runnable that handles the end of the service connection on the main thread.
package com.gardavio.mypolice;

public final class CallbackRunnable implements Runnable {
    public final HandlerPoster poster;

    public CallbackRunnable(HandlerPoster poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        new ServiceStarter(poster.owner.this$0).run();
    }
}
