/*
 * Lazily builds and caches per-model column info objects from a proxy mediator and schema, keyed
 * both by model class and by table name. A lookup by name scans the mediator's model classes for a
 * matching table name and then goes through the class lookup, so both maps hold the same
 * instances. refreshColumnInfo rebuilds each cached entry and passes the result to the existing
 * object instead of replacing it.
 */
package com.gardavio.mypolice;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ColumnInfoCache {
    /**
     * Primary cache: every value put into nameToColumnInfo comes from getColumnInfo(Class) and so
     * also lives here, which is why refreshing this map alone reaches both.
     */
    public final Map<Class<? extends RealmModel>, BaseColumnInfo> classToColumnInfo =
            new HashMap<>();
    public final Map<String, BaseColumnInfo> nameToColumnInfo = new HashMap<>();
    public final RealmProxyMediator proxyFactory;
    public final OsSchemaInfo schemaInfo;

    public ColumnInfoCache(RealmProxyMediator proxyFactory, OsSchemaInfo schemaInfo) {
        this.proxyFactory = proxyFactory;
        this.schemaInfo = schemaInfo;
    }

    /**
     * The first request for a class asks the mediator to build its info and stores it; later
     * requests return that same instance.
     */
    public BaseColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        BaseColumnInfo info = classToColumnInfo.get(clazz);
        if (info == null) {
            info = proxyFactory.createColumnInfo(clazz, schemaInfo);
            classToColumnInfo.put(clazz, info);
        }
        return info;
    }

    @Override
    public String toString() {
        StringBuilder msg = new StringBuilder("ColumnIndices[");
        boolean first = true;
        for (Map.Entry<Class<? extends RealmModel>, BaseColumnInfo> entry :
                classToColumnInfo.entrySet()) {
            if (!first) {
                msg.append(",");
            }
            first = false;
            msg.append(entry.getKey().getSimpleName())
               .append("->")
               .append(entry.getValue());
        }
        msg.append("]");
        return msg.toString();
    }

    /**
     * Misses are never stored, so an unknown name rescans every model class on each call before
     * the exception is thrown; a hit stops at the first class whose table name matches.
     */
    public BaseColumnInfo getColumnInfo(String className) {
        BaseColumnInfo info = nameToColumnInfo.get(className);
        if (info == null) {
            Set<Class<? extends RealmModel>> proxyClasses = proxyFactory.getModelClasses();
            for (Class<? extends RealmModel> candidateClass : proxyClasses) {
                String candidateName = proxyFactory.getTableName(candidateClass);
                if (candidateName.equals(className)) {
                    info = getColumnInfo(candidateClass);
                    nameToColumnInfo.put(className, info);
                    break;
                }
            }
        }

        if (info == null) {
            throw new RealmException(String.format(Locale.US,
                    "'%s' doesn't exist in current schema.", className));
        }

        return info;
    }

    /**
     * The map keeps its instances and each one is handed the rebuilt info through copyFrom, so
     * objects already returned by getColumnInfo stay the same references.
     */
    public void refreshColumnInfo() {
        for (Map.Entry<Class<? extends RealmModel>, BaseColumnInfo> entry :
                classToColumnInfo.entrySet()) {
            BaseColumnInfo columnInfo = proxyFactory.createColumnInfo(entry.getKey(), schemaInfo);
            entry.getValue().copyFrom(columnInfo);
        }
    }
}
