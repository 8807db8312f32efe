/*
 * Folds one result into an accumulator, returning the updated accumulator.
 */
package com.gardavio.mypolice;

public interface Combiner<TInput,TResult> {
    TInput combine(TInput accumulator, TResult result);
}
