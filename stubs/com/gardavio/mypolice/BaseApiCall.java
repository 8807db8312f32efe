// Stand-in for Play services' API-call base: a call of a given type run against a connected client.
package com.gardavio.mypolice;

public abstract class BaseApiCall {
    public final int type;

    public BaseApiCall(int type) {
        this.type = type;
    }
}
