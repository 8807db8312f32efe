// Stand-in for the transport runtime's backend registry (type only).
package com.gardavio.mypolice;

public interface BackendService {
}
