// Stand-in for io.realm.RealmObject's static helpers (renamed copy).
package com.gardavio.mypolice;

public abstract class RealmObjectBase {

    /**
     * A plain object is always valid; a proxy is valid while it is bound to a row.
     */
    public static boolean isValid(Object object) {
        if (!(object instanceof RealmManagedHook)) {
            return true;
        }
        ProxyState<?> state = ((RealmManagedHook) object).getProxyState();
        return state != null && state.getRow() != null;
    }
}
