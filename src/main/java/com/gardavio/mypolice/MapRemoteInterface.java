/*
 * Adds no methods; it only extends IInterface to give Binder-backed objects a type.
 */
package com.gardavio.mypolice;

import android.os.IInterface;

public interface MapRemoteInterface extends IInterface {
}
