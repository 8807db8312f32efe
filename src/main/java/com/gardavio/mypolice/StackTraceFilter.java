/*
 * Declares one method that maps a stack-trace array to another array.
 */
package com.gardavio.mypolice;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
