// Stand-in for io.realm.internal.RealmObjectProxy (renamed copy): a model bound to a row of a realm.
package com.gardavio.mypolice;

public interface RealmManagedHook extends RealmObjectProxy {

    ProxyState<?> getProxyState();

    default void injectRealmState() {
    }

    default void initialize() {
    }

    /**
     * Run by the model constructors: the proxy takes its realm, row and column info from the
     * current object context.
     */
    @Override
    default void b() {
        injectRealmState();
        initialize();
    }
}
