// Stand-in for the transport library's marker callback interface ListenerTag implements.
package com.gardavio.mypolice;

public interface ResultListenerCallback {
}
