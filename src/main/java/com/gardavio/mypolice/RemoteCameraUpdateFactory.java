/*
 * Binder interface for building camera updates that zoom or recentre a map. Each update is
 * returned wrapped, and each call can fail with RemoteException.
 */
package com.gardavio.mypolice;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface RemoteCameraUpdateFactory extends IInterface {

    RemoteObjectWrapper createZoomUpdate(float zoom) throws RemoteException;

    RemoteObjectWrapper createCenterUpdate(LatLng center) throws RemoteException;
}
