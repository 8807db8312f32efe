// Stand-in for androidx.collection.ArraySet (renamed copy): a set kept in an array list, for a few elements.
package com.gardavio.mypolice;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

public class SmallSet<E> extends AbstractSet<E> {
    public final ArrayList<E> elements = new ArrayList<>();

    @Override
    public boolean add(E element) {
        if (elements.contains(element)) {
            return false;
        }
        return elements.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
