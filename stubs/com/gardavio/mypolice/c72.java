// Stand-in for javax.inject.Provider (renamed c72): supplies an instance.
package com.gardavio.mypolice;

public interface c72<T> {
    T get();
}
