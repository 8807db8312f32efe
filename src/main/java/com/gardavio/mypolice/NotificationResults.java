/*
 * Passes the table, the optional filter and the sort order unchanged to NewsResults, adding
 * nothing.
 */
package com.gardavio.mypolice;

import java.util.Comparator;
import java.util.function.Predicate;

/**
 * The results type the stores return.
 */
public class NotificationResults<E> extends NewsResults<E> {
    public NotificationResults(ModelTable<E> table, Predicate<? super E> filter, Comparator<? super E> order) {
        super(table, filter, order);
    }
}
