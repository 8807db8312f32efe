package com.gardavio.mypolice;

/**
 * The same role as p62, under the name Region uses.
 */
public interface RealmObjectProxy {
    void b();
}
