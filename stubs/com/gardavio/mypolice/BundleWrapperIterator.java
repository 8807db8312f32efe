// Stand-in for the measurement SDK's iterator over the keys of EventParams.
package com.gardavio.mypolice;

import java.util.Iterator;

public final class BundleWrapperIterator implements Iterator<String> {
    public final Iterator<String> keys;

    public BundleWrapperIterator(BundleWrapper wrapper) {
        this.keys = BundleWrapper.getBundle(wrapper).keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
