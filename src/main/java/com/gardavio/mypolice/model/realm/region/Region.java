/*
 * Holds one region record (alias, integer key, English and Ukrainian names and a patrol police
 * alias) as a RealmObject that also implements KeyHolder. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ accessor instead of using the field directly. Only
 * those accessors read or write the public fields, so a subclass that overrides them changes what
 * the getters and setters see.
 */
package com.gardavio.mypolice.model.realm.region;

import com.gardavio.mypolice.KeyHolder;
import com.gardavio.mypolice.RealmObject;
import com.gardavio.mypolice.RealmObjectProxy;
import com.gardavio.mypolice.RegionRealmProxyInterface;

public class Region extends RealmObject implements KeyHolder, RegionRealmProxyInterface {

    public String alias;
    public Integer key;
    public String nameEng;
    public String nameUkr;
    public String patrolPoliceAlias;

    public Region(){
        // The b() call runs only when the instance is also a RealmObjectProxy, which is possible
        // only for a subclass; a plain Region skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).b();
        }
    }

    public String getAlias() {
        return realmGet$alias();
    }

    /**
     * Returns the boxed key as stored, so it is null until setKey or realmSet$key has been called.
     */
    public Integer getKey() {
        return realmGet$key();
    }

    public String getNameEng() {
        return realmGet$nameEng();
    }

    public String getNameUkr() {
        return realmGet$nameUkr();
    }

    public String getPatrolPoliceAlias() {
        return realmGet$patrolPoliceAlias();
    }

    public void setAlias(String alias) {
        realmSet$alias(alias);
    }

    /**
     * Overrides the KeyHolder setter and, like the other setters, writes through realmSet$key
     * rather than assigning the field.
     */
    @Override
    public void setKey(Integer key) {
        realmSet$key(key);
    }

    public void setNameEng(String nameEng) {
        realmSet$nameEng(nameEng);
    }

    public void setNameUkr(String nameUkr) {
        realmSet$nameUkr(nameUkr);
    }

    public void setPatrolPoliceAlias(String patrolPoliceAlias) {
        realmSet$patrolPoliceAlias(patrolPoliceAlias);
    }

    @Override
    public String realmGet$alias() {
        return alias;
    }

    @Override
    public Integer realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$nameEng() {
        return nameEng;
    }

    @Override
    public String realmGet$nameUkr() {
        return nameUkr;
    }

    @Override
    public String realmGet$patrolPoliceAlias() {
        return patrolPoliceAlias;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    public void realmSet$key(Integer key) {
        this.key = key;
    }

    @Override
    public void realmSet$nameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    @Override
    public void realmSet$nameUkr(String nameUkr) {
        this.nameUkr = nameUkr;
    }

    @Override
    public void realmSet$patrolPoliceAlias(String patrolPoliceAlias) {
        this.patrolPoliceAlias = patrolPoliceAlias;
    }
}
