// Stand-in for the transport runtime's event-store configuration (type only).
package com.gardavio.mypolice;

public interface StorageSettings {
}
