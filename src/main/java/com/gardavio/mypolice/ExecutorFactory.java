package com.gardavio.mypolice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * A utility interface to create an {@link ExecutorService}.
 */
public interface ExecutorFactory {
    /**
     * Returns a new executor; threadFactory and corePoolSize are passed for its setup.
     */
    ExecutorService newExecutorService(ThreadFactory threadFactory, int corePoolSize);
}
