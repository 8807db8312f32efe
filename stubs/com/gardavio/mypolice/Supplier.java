// Stand-in for the measurement SDK's flag-default supplier.
package com.gardavio.mypolice;

public interface Supplier {
    Object get();
}
