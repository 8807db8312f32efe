// Stand-in for the measurement SDK's delayed task: work a component runs later.
package com.gardavio.mypolice;

public abstract class TimedRunnable implements Runnable {
    public final HostComponent host;

    public TimedRunnable(HostComponent host) {
        this.host = host;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
