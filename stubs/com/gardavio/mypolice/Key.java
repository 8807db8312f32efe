// Stand-in for the measurement SDK's flag under the second name the suppliers use.
package com.gardavio.mypolice;

public class Key<T> extends Flag<T> {
    public Key(String name, T defaultValue) {
        super(name, defaultValue);
    }
}
