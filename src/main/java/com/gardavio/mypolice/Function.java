/*
 * Generic single-method mapping from a TInput to a TResult.
 */
package com.gardavio.mypolice;

public interface Function<TInput, TResult, TException extends Throwable> {


    TResult apply(TInput input);
}
