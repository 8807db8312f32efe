// Stand-in for io.realm.internal.Table: an in-memory table of rows, each a map from column index to value.
package io.realm.internal;

import com.gardavio.mypolice.RowAccessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {
    public final String name;
    public final List<Map<Long, Object>> rows = new ArrayList<>();

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized long addEmptyRow() {
        rows.add(new HashMap<>());
        return rows.size() - 1;
    }

    /**
     * The index of the first row whose column holds the value, or -1.
     */
    public synchronized long findFirstLong(long columnIndex, long value) {
        for (int i = 0; i < rows.size(); i++) {
            Object cell = rows.get(i).get(columnIndex);
            if (cell instanceof Long && (Long) cell == value) {
                return i;
            }
        }
        return -1;
    }

    public RowAccessor getUncheckedRow(long index) {
        return new RowAccessor(this, index);
    }

    public synchronized Object getValue(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex).get(columnIndex);
    }

    public synchronized void setValue(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex).put(columnIndex, value);
    }

    /**
     * isDefault is ignored by this and every setter below, which only store the boxed value in the
     * row's map. Realm passes the flag on to its native table.
     */
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setDate(long columnIndex, long rowIndex, Date value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(columnIndex, rowIndex, null);
    }
}
