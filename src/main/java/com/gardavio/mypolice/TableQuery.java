/*
 * Builds filtered result sets over the table of one model class. equalTo stores a condition in the
 * shared filter field, and a later findAll reuses it; findAllEqualTo builds its own condition and
 * leaves that field alone.
 */
package com.gardavio.mypolice;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over the table of one model class. equalTo keeps its condition for later findAll calls.
 */
public class TableQuery<T> {
    public final Class<T> type;
    public volatile Predicate<T> filter;

    public TableQuery(Class<T> type) {
        this.type = type;
    }

    public ModelTable<T> table() {
        return ModelTable.of(type);
    }

    public TableQuery<T> equalTo(String field, Object value) {
        // Each call replaces the previous condition rather than adding to it, so after
        // equalTo("a", 1).equalTo("b", 2) only b == 2 is applied.
        filter = equality(field, value);
        return this;
    }

    public NotificationResults<T> findAll() {
        // Without an earlier equalTo call, the filter passed here is null.
        return new NotificationResults<>(table(), filter, null);
    }

    public NotificationResults<T> findAllEqualTo(String field, Object value) {
        return new NotificationResults<>(table(), equality(field, value), null);
    }

    public static <T> Predicate<T> equality(String field, Object value) {
        // Objects.equals also matches a null value to a row whose field reads null.
        return row -> Objects.equals(ModelTable.get(row, field), value);
    }
}
