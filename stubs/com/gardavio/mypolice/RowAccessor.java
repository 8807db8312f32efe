// Stand-in for io.realm.internal.UncheckedRow (renamed copy): a Row handed out by Table.getUncheckedRow.
package com.gardavio.mypolice;

import io.realm.internal.Table;

public class RowAccessor extends Row {
    public RowAccessor(Table table, long index) {
        super(table, index);
    }
}
