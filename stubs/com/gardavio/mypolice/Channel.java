// Stand-in for a SessionTransport's channel (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface Channel {
}
