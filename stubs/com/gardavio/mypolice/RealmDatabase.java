// Stand-in for io.realm.Realm under the name the Region proxy uses.
package com.gardavio.mypolice;

public class RealmDatabase extends BaseRealmInstance {
    public RealmDatabase(String path, ColumnInfoCache columnInfoCache) {
        super(path, columnInfoCache);
    }
}
