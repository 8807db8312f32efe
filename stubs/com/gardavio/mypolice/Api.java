// Stand-in for Play services' Api, for the client type that registration calls run against (AnyClient).
package com.gardavio.mypolice;

public final class Api {
    public interface Key {
    }
}
