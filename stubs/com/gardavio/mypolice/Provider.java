// Stand-in for javax.inject.Provider under its own name: supplies an instance.
package com.gardavio.mypolice;

public interface Provider<T> {
    T get();
}
