// Stand-in for the transport library's Priority (renamed ki).
package com.gardavio.mypolice;

public enum ki {
    DEFAULT, VERY_LOW, HIGHEST
}
