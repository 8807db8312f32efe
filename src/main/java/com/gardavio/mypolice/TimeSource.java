/*
 * Interface that supplies the current time in milliseconds.
 */
package com.gardavio.mypolice;

public interface TimeSource {

    long getTimeMillis();

}
