// Stand-in for the listener interface ExtendedListener extends (library of unknown origin).
package com.gardavio.mypolice;

public interface BaseListener {
}
