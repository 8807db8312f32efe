// Stand-in for the map library's IMapViewDelegate: the remote map view's lifecycle and map, as MapViewDelegateProxy calls it.
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    RemoteObjectWrapper getMap() throws RemoteException;

    void getMapAsync(MapReadyCallbackBinder callback) throws RemoteException;

    void onSave(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
