// Stand-in for the transport runtime's synchronization guard as the default scheduler holds it (type only).
package com.gardavio.mypolice;

public interface SyncService {
}
