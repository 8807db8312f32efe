// Stand-in for the tasks library's TaskExecutors: the executor that runs a listener on the calling thread.
package com.gardavio.mypolice;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor IMMEDIATE = Runnable::run;
}
