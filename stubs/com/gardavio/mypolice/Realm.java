// Stand-in for io.realm.Realm (renamed copy): an in-memory realm.
package com.gardavio.mypolice;

public class Realm extends BaseRealmInstance {
    public Realm(String path, ColumnInfoCache columnInfoCache) {
        super(path, columnInfoCache);
    }
}
