// Stand-in for the map library's listener binder stubs that answer a yes/no question (e.g. whether a click was consumed).
package com.gardavio.mypolice;

public abstract class BooleanSource {
    public abstract boolean getValue();
}
