// Stand-in for a request sent over a SessionTransport (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface PacketRequest {
}
