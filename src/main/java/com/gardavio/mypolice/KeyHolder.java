/*
 * Receives an Integer key, which may be null.
 */
package com.gardavio.mypolice;

public interface KeyHolder {

    void setKey(Integer key);
}
