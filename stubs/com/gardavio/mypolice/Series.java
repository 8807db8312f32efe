// Stand-in for the value sequence LongSeries specialises (library of unknown origin; type only).
package com.gardavio.mypolice;

public interface Series<T> {
}
