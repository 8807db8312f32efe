package com.gardavio.mypolice;

/**
 * Runs a task on a new named thread.
 */
public final class BackgroundRunner {

    public static void run(String threadName, Runnable task) {
        new Thread(task, threadName).start();
    }
}
