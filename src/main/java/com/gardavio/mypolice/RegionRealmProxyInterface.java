/*
 * Declares the stored fields of a region. The key has only a getter, while the alias, the English
 * and Ukrainian names and the patrol-police alias each have a getter and a setter.
 */
package com.gardavio.mypolice;

/**
 * Stored accessors of Region.
 */
public interface RegionRealmProxyInterface {
    Integer realmGet$key();

    String realmGet$alias();

    void realmSet$alias(String alias);

    String realmGet$nameEng();

    void realmSet$nameEng(String nameEng);

    String realmGet$nameUkr();

    void realmSet$nameUkr(String nameUkr);

    String realmGet$patrolPoliceAlias();

    void realmSet$patrolPoliceAlias(String patrolPoliceAlias);
}
