// Stand-in for the listener a SessionTransport takes (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface Listener {
}
