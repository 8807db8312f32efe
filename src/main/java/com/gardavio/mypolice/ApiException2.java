package com.gardavio.mypolice;

/**
 * BaseException subtype built from a message string.
 */
public class ApiException2 extends BaseException {

    public ApiException2(String message) {
        super(message);
    }

}
