// Stand-in for io.realm.internal.OsObjectSchemaInfo: one model's property names, in column order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    public final String className;
    public final List<String> properties;
    public final String primaryKey;

    public OsObjectSchemaInfo(String className, List<String> properties, String primaryKey) {
        this.className = className;
        this.properties = properties;
        this.primaryKey = primaryKey;
    }

    public String getClassName() {
        return className;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /**
     * The column index of a property, or -1 when the model has no such property.
     */
    public long getPropertyIndex(String name) {
        return properties.indexOf(name);
    }

    public static final class Builder {
        public final String className;
        public final List<String> properties;
        public String primaryKey;

        public Builder(String className, int persistedPropertyCount, int computedPropertyCount) {
            this.className = className;
            this.properties = new ArrayList<>(persistedPropertyCount);
        }

        /**
         * Here only the name and the primary-key mark are kept, and the type, indexed and required
         * flags are dropped. Realm's builder records each property's type and flags.
         */
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey,
                boolean isIndexed, boolean isRequired) {
            properties.add(name);
            if (isPrimaryKey) {
                primaryKey = name;
            }
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(properties), primaryKey);
        }
    }
}
