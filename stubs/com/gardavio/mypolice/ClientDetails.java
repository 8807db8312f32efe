// Stand-in for the transport backend's AndroidClientInfo (type only).
package com.gardavio.mypolice;

public interface ClientDetails {
}
