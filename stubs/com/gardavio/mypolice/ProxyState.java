// Stand-in for io.realm.ProxyState (renamed copy): the realm, row and construction flags of one proxy.
package com.gardavio.mypolice;

import java.util.List;

/**
 * Unlike Realm's ProxyState, it keeps no change listeners and cannot load a row; it only holds the
 * values set on it.
 */
public class ProxyState<E> {
    public final E model;
    public BaseRealmInstance realm;
    public RowAccessor row;
    public boolean underConstruction = true;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;

    public ProxyState(E model) {
        this.model = model;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    public void markConstructionFinished() {
        setConstructionFinished();
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public BaseRealmInstance getRealm() {
        return realm;
    }

    public void setRealm(BaseRealmInstance realm) {
        this.realm = realm;
    }

    public RowAccessor getRow() {
        return row;
    }

    public void setRow(RowAccessor row) {
        this.row = row;
    }

    public boolean isAcceptingDefaults() {
        return acceptDefaultValue;
    }

    public boolean getAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }
}
