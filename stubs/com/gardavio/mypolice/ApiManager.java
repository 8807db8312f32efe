// Stand-in for Play services' GoogleApiManager, for its per-API client connection type.
package com.gardavio.mypolice;

public final class ApiManager {
    /** The connection of one API's client. */
    public static final class ClientConnection<O> {
    }
}
