package com.gardavio.mypolice;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * A live view of the rows of a table that pass a filter, optionally ordered. It reads the table
 * again whenever the table has changed since the last read.
 */
public abstract class LiveRowList<E> extends AbstractList<E> {
    public final ModelTable<E> table;
    public final Predicate<? super E> filter;
    public final Comparator<? super E> order;
    public List<E> rows;
    public int version;

    protected LiveRowList(ModelTable<E> table, Predicate<? super E> filter, Comparator<? super E> order) {
        this.table = table;
        this.filter = filter;
        this.order = order;
    }

    public final synchronized List<E> rows() {
        int current = table.version();
        if (rows == null || current != version) {
            rows = table.select(filter, order);
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * Iterates the rows as they were when iteration began.
     */
    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /**
     * The listener runs on the main thread after writes to the table, for as long as the caller
     * keeps a reference to it.
     */
    public void addChangeListener(Runnable listener) {
        table.addListener(listener);
    }
}
