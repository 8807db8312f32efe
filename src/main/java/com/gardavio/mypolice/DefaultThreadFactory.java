/*
 * A shared ThreadFactory singleton, reachable as a field or through getInstance, that hands each
 * thread request unchanged to ThreadFactoryHelper.newThread.
 */
package com.gardavio.mypolice;

import java.util.concurrent.ThreadFactory;

/**
 * Creates threads through {@link ThreadFactoryHelper}.
 */
@SuppressWarnings("WeakerAccess")
public final class DefaultThreadFactory implements ThreadFactory {

    public static final DefaultThreadFactory INSTANCE = new DefaultThreadFactory();

    public static ThreadFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Thread newThread(Runnable r) {
        return ThreadFactoryHelper.newThread(r);
    }
}
