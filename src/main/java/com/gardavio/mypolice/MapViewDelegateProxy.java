/*
 * Client-side Binder proxy that forwards map view lifecycle calls and map requests to a remote
 * delegate named by the descriptor string. Each method builds a parcel with newRequest, writes any
 * argument through ParcelHelper and sends it under its own transaction code, which must match the
 * remote side. Calls that read data back use transactForResult and recycle the reply after
 * reading.
 */
package com.gardavio.mypolice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapViewDelegateProxy extends BinderProxyBase implements MapViewDelegate {
    public MapViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onSave(Bundle bundle) throws RemoteException {
        Parcel request = newRequest();
        ParcelHelper.write(request, bundle);
        Parcel reply = transactForResult(7, request);
        // A nonzero flag means saved state follows; only then is the reply read back into the
        // caller's own bundle.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel request = newRequest();
        ParcelHelper.write(request, bundle);
        transactNoResult(2, request);
    }

    @Override
    public final void onResume() throws RemoteException {
        transactNoResult(3, newRequest());
    }

    @Override
    public final void onStart() throws RemoteException {
        transactNoResult(12, newRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactNoResult(13, newRequest());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactNoResult(4, newRequest());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactNoResult(5, newRequest());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactNoResult(6, newRequest());
    }

    @Override
    public final RemoteObjectWrapper getMap() throws RemoteException {
        Parcel reply = transactForResult(8, newRequest());
        // The binder is read before the reply is recycled, then wrapped by asInterface.
        RemoteObjectWrapper wrapper = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final void getMapAsync(MapReadyCallbackBinder onMapReadyCallback) throws RemoteException {
        Parcel request = newRequest();
        ParcelHelper.write(request, onMapReadyCallback);
        transactNoResult(9, request);
    }
}
