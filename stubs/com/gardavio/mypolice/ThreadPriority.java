// Stand-in for Play services' ThreadPriority: the priority of the threads of a pooled executor.
package com.gardavio.mypolice;

public enum ThreadPriority {
    DEFAULT
}
