// Stand-in for the measurement SDK's flag: a named setting with its default, read through the runtime's Config.
package com.gardavio.mypolice;

public class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
