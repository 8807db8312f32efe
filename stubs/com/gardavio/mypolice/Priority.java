// Stand-in for the transport library's Priority.
package com.gardavio.mypolice;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
