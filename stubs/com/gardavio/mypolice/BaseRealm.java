// Stand-in for io.realm.BaseRealm (renamed copy): a realm's path and owning thread, and the context proxies are built in.
package com.gardavio.mypolice;

import java.util.List;

public abstract class BaseRealm {

    /**
     * Set just before a proxy is constructed and cleared right after; the proxy reads it.
     */
    public static final ThreadLocal<BaseRealmInstance.ObjectContext> objectContext =
            ThreadLocal.withInitial(BaseRealmInstance.ObjectContext::new);

    public final long threadId = Thread.currentThread().getId();
    public final String path;

    protected BaseRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * A realm may only be used on the thread that opened it.
     */
    public void checkIfValid() {
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    public static class RealmObjectContext {
        public BaseRealmInstance realm;
        public RowAccessor row;
        public BaseColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealmInstance realm, RowAccessor row, BaseColumnInfo columnInfo,
                boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealmInstance getRealm() {
            return realm;
        }

        public RowAccessor getRow() {
            return row;
        }

        public BaseColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
