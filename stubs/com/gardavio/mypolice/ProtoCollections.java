// Stand-in for protobuf-lite's Internal list types under the names MessageList uses, with the array-backed lists of both runtimes' names.
package com.gardavio.mypolice;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ProtoCollections {

    public interface ProtoList<E> extends com.gardavio.mypolice.ProtoList<E> {
    }

    public static class ArrayProtoList<E> extends AbstractList<E> implements ProtoList<E> {
        public static final ArrayProtoList<Object> EMPTY = frozen(new ArrayProtoList<>(Collections.emptyList()));

        public final ArrayList<E> items;
        public boolean modifiable = true;

        public ArrayProtoList(Collection<? extends E> from) {
            items = new ArrayList<>(from);
        }

        static <L extends ArrayProtoList<?>> L frozen(L list) {
            list.makeImmutable();
            return list;
        }

        @Override
        public E get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public E set(int index, E element) {
            ensureModifiable();
            return items.set(index, element);
        }

        @Override
        public void add(int index, E element) {
            ensureModifiable();
            items.add(index, element);
            modCount++;
        }

        @Override
        public E remove(int index) {
            ensureModifiable();
            modCount++;
            return items.remove(index);
        }

        @Override
        public boolean isModifiable() {
            return modifiable;
        }

        @Override
        public void makeImmutable() {
            modifiable = false;
        }

        public final void ensureModifiable() {
            if (!modifiable) {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Values are stored boxed in an ArrayList, so a null can be added and getLong then throws.
     * Protobuf's LongArrayList keeps a long array and already fails on adding null.
     */
    public static final class LongArrayList extends ArrayProtoList<Long> implements com.gardavio.mypolice.ProtoList.LongList {
        public static final LongArrayList EMPTY = frozen(new LongArrayList(Collections.emptyList()));

        public LongArrayList(Collection<Long> from) {
            super(from);
        }

        @Override
        public long getLong(int index) {
            return get(index);
        }

        @Override
        public void addLong(long value) {
            add(value);
        }
    }
}
