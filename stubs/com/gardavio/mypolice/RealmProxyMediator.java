// Stand-in for io.realm.internal.RealmProxyMediator (renamed copy): the model classes and their column infos.
package com.gardavio.mypolice;

import io.realm.internal.OsSchemaInfo;

import java.util.Set;

public interface RealmProxyMediator {

    BaseColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    Set<Class<? extends RealmModel>> getModelClasses();

    String getTableName(Class<? extends RealmModel> clazz);
}
