// Stand-in for the measurement SDK's marker of components hosted by the runtime.
package com.gardavio.mypolice;

public interface HostComponent {
}
