/*
 * Binder interface with one remote call that sends a CameraUpdate with version info, returns a
 * CameraUpdate and may throw RemoteException.
 */
package com.gardavio.mypolice;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallService extends IInterface {
    CameraUpdate sendRequest(CameraUpdate request, ScopedVersionInfo versionInfo) throws RemoteException;
}
