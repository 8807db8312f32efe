// Stand-in for the map library's IBitmapDescriptorFactory: makes marker icons for BitmapDescriptorHolder.
package com.gardavio.mypolice;

import android.os.RemoteException;

public interface BitmapFactoryDelegate {
    Object fromResource(int resourceId) throws RemoteException;
}
