// Stand-in for the unchecked base of Play services' UnsupportedApiCallException.
package com.gardavio.mypolice;

public class BaseException extends UnsupportedOperationException {
    public BaseException(String message) {
        super(message);
    }
}
