// Stand-in for the transport runtime's clock type (renamed ik).
package com.gardavio.mypolice;

public interface ik extends TimeSource {
}
