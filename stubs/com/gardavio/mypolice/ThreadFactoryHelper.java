// Stand-in for the helper DefaultThreadFactory makes its threads with (library of unknown origin).
package com.gardavio.mypolice;

public final class ThreadFactoryHelper {
    public static Thread newThread(Runnable r) {
        return new Thread(r);
    }
}
