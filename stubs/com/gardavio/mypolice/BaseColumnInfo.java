// Stand-in for io.realm.internal.ColumnInfo (renamed copy): column indices of one model, by property name.
package com.gardavio.mypolice;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseColumnInfo {
    public final Map<String, Long> indices;

    protected BaseColumnInfo(int columnCount) {
        indices = new HashMap<>(columnCount);
    }

    protected final long getValidColumnIndex(String name, OsObjectSchemaInfo schemaInfo) {
        long index = schemaInfo.getPropertyIndex(name);
        if (index < 0) {
            throw new RealmException("Field '" + name + "' not found in " + schemaInfo.getClassName());
        }
        indices.put(name, index);
        return index;
    }

    protected final long addColumnDetails(String name, OsObjectSchemaInfo schemaInfo) {
        return getValidColumnIndex(name, schemaInfo);
    }

    public long getColumnIndex(String name) {
        Long index = indices.get(name);
        return index == null ? -1 : index;
    }

    /**
     * Generated column infos override this or copyColumnInfo to copy their index fields.
     */
    public void copy(BaseColumnInfo src, BaseColumnInfo dst) {
        dst.indices.putAll(src.indices);
    }

    public void copyColumnInfo(BaseColumnInfo src, BaseColumnInfo dst) {
        copy(src, dst);
    }

    public void copyFrom(BaseColumnInfo src) {
        // Adds src's entries without clearing first and has no mutability or null check, unlike
        // Realm's ColumnInfo.copyFrom, which clears its map before copying.
        indices.putAll(src.indices);
        copyColumnInfo(src, this);
    }
}
