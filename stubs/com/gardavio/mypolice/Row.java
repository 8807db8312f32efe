// Stand-in for io.realm.internal.Row (renamed copy): typed access to one row of an in-memory Table.
package com.gardavio.mypolice;

import io.realm.internal.Table;

import java.util.Date;

/**
 * Unlike Realm, where Row is an interface over a native row, this stub is a class that reads and
 * writes the cells of an in-memory Table at a fixed index.
 */
public class Row {
    public final Table table;
    public final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long columnIndex) {
        return table.getValue(columnIndex, index) == null;
    }

    public long getLong(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value == null ? 0 : ((Number) value).longValue();
    }

    public boolean getBoolean(long columnIndex) {
        return Boolean.TRUE.equals(table.getValue(columnIndex, index));
    }

    public String getString(long columnIndex) {
        return (String) table.getValue(columnIndex, index);
    }

    public Date getDate(long columnIndex) {
        return (Date) table.getValue(columnIndex, index);
    }

    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, index, value, false);
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.setBoolean(columnIndex, index, value, false);
    }

    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }

    public void setDate(long columnIndex, Date value) {
        table.setDate(columnIndex, index, value, false);
    }

    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }
}
