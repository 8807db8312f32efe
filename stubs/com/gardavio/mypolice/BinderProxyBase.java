// Stand-in for Play services' BaseProxy under the names MapViewDelegateProxy calls: RemoteProxy's calls, with or without a reply.
package com.gardavio.mypolice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase extends RemoteProxy {
    public BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel newRequest() {
        return obtainData();
    }

    /** The caller reads and recycles the reply. */
    public Parcel transactForResult(int code, Parcel request) throws RemoteException {
        return transact(code, request);
    }

    public void transactNoResult(int code, Parcel request) throws RemoteException {
        transact(code, request).recycle();
    }
}
