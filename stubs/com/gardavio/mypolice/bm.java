// Stand-in for the transport runtime's scheduler configuration (renamed bm; type only).
package com.gardavio.mypolice;

public interface bm {
}
