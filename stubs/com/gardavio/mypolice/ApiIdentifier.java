// Stand-in for Play services' ApiKey: identifies one API of a client (type only).
package com.gardavio.mypolice;

public final class ApiIdentifier<O> {
}
