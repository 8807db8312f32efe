// Stand-in for the marker interface ParcelableMarker implements (library of unknown origin).
package com.gardavio.mypolice;

public interface ApiMarker {
}
