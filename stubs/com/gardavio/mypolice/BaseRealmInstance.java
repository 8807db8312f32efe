// Stand-in for io.realm.BaseRealm (renamed copy, second name): in-memory tables per model and creation of row-bound proxies.
package com.gardavio.mypolice;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealmInstance extends BaseRealm {
    public final ColumnInfoCache columnInfoCache;
    public final Map<String, Table> tables = new HashMap<>();

    protected BaseRealmInstance(String path, ColumnInfoCache columnInfoCache) {
        super(path);
        this.columnInfoCache = columnInfoCache;
    }

    public ColumnInfoCache getColumnInfoCache() {
        return columnInfoCache;
    }

    public ColumnInfoCache getSchema() {
        return columnInfoCache;
    }

    public synchronized Table getTable(Class<? extends RealmModel> clazz) {
        String name = columnInfoCache.proxyFactory.getTableName(clazz);
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    /**
     * Adds a row holding the primary key and returns the model's proxy bound to it.
     */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKey,
            boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = getTable(clazz);
        BaseColumnInfo columnInfo = columnInfoCache.getColumnInfo(clazz);
        String keyName = columnInfoCache.schemaInfo.getObjectSchemaInfo(table.getName()).getPrimaryKey();
        // Adds the row without looking for an existing row with the same key, unlike Realm, which
        // throws when the primary key already exists; the key is also taken only as a number here,
        // where Realm accepts strings too.
        long rowIndex = table.addEmptyRow();
        table.setLong(columnInfo.getColumnIndex(keyName), rowIndex, ((Number) primaryKey).longValue(), false);
        ObjectContext context = objectContext.get();
        try {
            context.set(this, table.getUncheckedRow(rowIndex), columnInfo, acceptDefaultValue, excludeFields);
            Class<?> proxyClass = Class.forName(BaseRealm.class.getPackage().getName() + "."
                    + clazz.getSimpleName() + "RealmProxy");
            return clazz.cast(proxyClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("No proxy for " + clazz.getName());
        } finally {
            context.clear();
        }
    }

    public static class ObjectContext extends RealmObjectContext {
    }
}
