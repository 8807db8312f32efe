/*
 * A Series of Long values, adding an unboxed getter by offset and slicing.
 */
package com.gardavio.mypolice;

public interface LongSeries extends Series<Long> {
    LongSeries slice(int exclusiveStart);

    long getLong(int offset);
}
