// Stand-in for a service of the transport runtime (the initializer; type only).
package com.gardavio.mypolice;

public interface ThirdService {
}
