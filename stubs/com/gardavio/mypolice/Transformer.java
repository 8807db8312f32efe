// Stand-in for the transport library's Transformer: turns a payload into its wire form.
package com.gardavio.mypolice;

public interface Transformer<T, U> {
    U apply(T input);
}
