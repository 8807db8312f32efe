// Stand-in for the transport runtime's SynchronizationGuard as the dispatcher factory provides it.
package com.gardavio.mypolice;

public interface StorageGuard extends SynchronizationGuard {
}
