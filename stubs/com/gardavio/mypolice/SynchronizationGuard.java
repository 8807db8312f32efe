// Stand-in for the transport runtime's SynchronizationGuard: runs a section under the store's lock.
package com.gardavio.mypolice;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
