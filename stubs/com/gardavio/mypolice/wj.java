// Stand-in for the transport context of a scheduled event under its renamed name wj.
package com.gardavio.mypolice;

public abstract class wj extends TransportContext {
}
