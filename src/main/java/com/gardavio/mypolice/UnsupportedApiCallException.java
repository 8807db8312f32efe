/*
 * BaseException subclass that only passes its message to the superclass.
 */
package com.gardavio.mypolice;

public class UnsupportedApiCallException extends BaseException {

    public UnsupportedApiCallException(String message) {
        super(message);
    }

}
