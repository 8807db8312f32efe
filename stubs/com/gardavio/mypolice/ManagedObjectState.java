// Stand-in for io.realm.ProxyState under the name the Region proxy uses.
package com.gardavio.mypolice;

public class ManagedObjectState<E> extends ProxyState<E> {
    public ManagedObjectState(E model) {
        super(model);
    }
}
