// Stand-in for io.realm.RealmModel (renamed copy): marks a class the store can persist.
package com.gardavio.mypolice;

public interface RealmModel {
}
