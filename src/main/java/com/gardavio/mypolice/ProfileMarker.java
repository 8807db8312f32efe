/*
 * Empty interface with no methods; implementing it adds only the type.
 */
package com.gardavio.mypolice;

public interface ProfileMarker {
}
