/*
 * Passes a model table, a row filter and an ordering straight to LiveRowList, for subclasses to
 * use.
 */
package com.gardavio.mypolice;

import java.util.Comparator;
import java.util.function.Predicate;

public abstract class QueryResults<E> extends LiveRowList<E> {
    protected QueryResults(ModelTable<E> table, Predicate<? super E> filter, Comparator<? super E> order) {
        super(table, filter, order);
    }
}
