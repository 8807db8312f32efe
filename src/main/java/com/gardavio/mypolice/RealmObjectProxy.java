package com.gardavio.mypolice;

/**
 * A model bound to a stored row; b() binds it while it is being constructed.
 */
public interface RealmObjectProxy {
    void b();
}
