// Stand-in for the transport runtime's event-store schema holder (type only).
package com.gardavio.mypolice;

public interface EventStorage {
}
