// Stand-in for a response read from a SessionTransport channel (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface TransportResponse {
}
