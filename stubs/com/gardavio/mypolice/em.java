// Stand-in for the transport runtime's event store type (renamed em).
package com.gardavio.mypolice;

public interface em extends EventStore {
}
