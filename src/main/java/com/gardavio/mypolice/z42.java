package com.gardavio.mypolice;

/**
 * Stored accessors of Marker; RegionRealmInterface declares them.
 */
public interface z42 extends RegionRealmInterface {
}
