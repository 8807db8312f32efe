// Stand-in for io.realm.RealmModel under the second name the Region proxy uses.
package com.gardavio.mypolice;

public interface RealmEntity {
}
